/*
 * Hides the sheet and suspends until that finishes, under the experimental API opt-in.
 */
package app.payment

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.hideSheet() {
    hide()
}

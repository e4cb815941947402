package app.payment

import androidx.compose.material3.SheetState

/**
 * Suspends until the hide animation ends, so it needs a coroutine.
 */
internal suspend fun SheetState.hideSheet() {
    hide()
}

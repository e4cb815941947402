/*
 * Builds a confirm button for a dialog that is shown while state is true. A click sets state to
 * false before running action.
 */
package app.ui.home

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.garmerex.creation.carsicknessprevention.R

/**
 * The "confirm" button of the drawer's confirm dialogs: it closes the dialog, then runs the
 * action. kind 1 confirms the log-out, kind 2 the account deletion; both behave alike.
 */
@Suppress("UNUSED_PARAMETER")
fun DialogConfirmLambda(state: MutableState<Boolean>, action: () -> Unit, kind: Int): @Composable () -> Unit = {
    TextButton(onClick = {
        state.value = false
        action()
    }) {
        // The label comes from string resources, so it follows the device locale.
        Text(stringResource(R.string.confirm))
    }
}

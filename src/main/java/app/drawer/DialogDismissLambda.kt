/*
 * Returns a composable lambda for a confirm dialog's dismiss button. Clicking writes false into
 * the MutableState that the dialog's owner reads, which hides the dialog. The label is resolved
 * when the lambda is composed.
 */
package app.drawer

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.garmerex.creation.carsicknessprevention.R

/**
 * The "cancel" button of the drawer's confirm dialogs: it only closes the dialog by clearing its
 * flag. kind 0 serves the log-out dialog and 1 the delete-account dialog; both behave alike.
 */
@Suppress("UNUSED_PARAMETER")
fun DialogDismissLambda(state: MutableState<Boolean>, kind: Int): @Composable () -> Unit = {
    TextButton(onClick = { state.value = false }) {
        Text(stringResource(R.string.cancel))
    }
}

/*
 * Keeps the bottom-button and dialog label lambdas as object fields, so each is one shared
 * instance. The button labels take a RowScope receiver to fit a button's content slot; the dialog
 * title and text are plain composables.
 */
package app.drawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmerex.creation.carsicknessprevention.R

/** Labels of the drawer's bottom buttons (log out, delete account) and of their confirm dialogs. */
object StringResources {
    /**
     * Each label reads its string resource when it is composed, not when the object is created.
     */
    val logoutButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.drawer_logout)) }
    val deleteAccountButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.drawer_delete_account)) }
    val logoutDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.drawer_logout_title)) }
    val logoutDialogText: @Composable () -> Unit = { Text(stringResource(R.string.drawer_logout_text)) }
    val deleteAccountDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.drawer_delete_account_title)) }
    val deleteAccountDialogText: @Composable () -> Unit = { Text(stringResource(R.string.drawer_delete_account_text)) }
}

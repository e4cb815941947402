/*
 * Draws the filled settings icon with no content description, through one shared instance.
 */
package app.ui.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

class SettingsIconLambda {
    @Composable
    operator fun invoke() {
        // The ImageVector is passed directly here, while MenuIconLambda passes a remembered
        // painter instead.
        Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
    }

    companion object {
        val instance = SettingsIconLambda()
    }
}

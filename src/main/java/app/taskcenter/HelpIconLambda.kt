/*
 * Composable slot drawing the outlined help icon in the theme's primary color, described as "任务帮助"
 * (Task help).
 */
package app.taskcenter

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val HelpIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Outlined.HelpOutline,
        contentDescription = "任务帮助",
        tint = MaterialTheme.colorScheme.primary,
    )
}

/*
 * Composable slot drawing a delete icon tinted with the theme's error color, described as "清空所有数据"
 * (Clear all data).
 */
package app.taskcenter

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val ClearDataIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Delete,
        contentDescription = "清空所有数据",
        tint = MaterialTheme.colorScheme.error,
    )
}

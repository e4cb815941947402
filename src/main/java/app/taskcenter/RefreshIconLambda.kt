/*
 * Composable slot drawing a refresh icon in the primary color, described as "模拟凌晨重置" (Simulate
 * early-morning reset).
 */
package app.taskcenter

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val RefreshIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Refresh,
        contentDescription = "模拟凌晨重置",
        tint = MaterialTheme.colorScheme.primary,
    )
}

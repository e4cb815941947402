/*
 * Private composable slot drawing a 20 dp close icon in the theme's onSurfaceVariant color,
 * described as "关闭广告" (Close ad); only this file can reach it.
 */
package app.taskcenter

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val CloseAdIconLambda: @Composable () -> Unit =
    { Icon(Icons.Filled.Close, "关闭广告", Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant) }

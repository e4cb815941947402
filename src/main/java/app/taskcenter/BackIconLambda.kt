/*
 * Composable slot showing the filled back-arrow icon, described as "返回" (Back).
 */
package app.taskcenter

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val BackIconLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, contentDescription = "返回")
}

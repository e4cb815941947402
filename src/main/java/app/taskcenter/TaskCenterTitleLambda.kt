/*
 * Composable slot rendering the bold title "任务中心" (Task center).
 */
package app.taskcenter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val TaskCenterTitleLambda: @Composable () -> Unit = {
    Text("任务中心", fontWeight = FontWeight.Bold)
}

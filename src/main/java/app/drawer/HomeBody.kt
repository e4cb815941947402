/*
 * Shows a fixed-size circular toggle button with a status line under it, both driven only by
 * isDriving. A click goes straight to onToggle and the body keeps no state of its own, so the
 * label, colours and status text change only after the caller passes a new isDriving.
 */
package app.drawer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 首页正文：悬浮窗（防晕车水平线）的开关按钮与当前状态。
 * [onToggle] 开启或关闭服务，[isDriving] 为服务正在运行。
 */
@Composable
fun HomeBody(
    onToggle: () -> Unit,
    isDriving: Boolean,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The size is fixed at 140 dp whatever the modifier passed in, so only the column can be
        // sized by the caller.
        Button(
            onClick = onToggle,
            modifier = Modifier.size(140.dp),
            shape = CircleShape,
            colors = if (isDriving) {
                // While the service runs, the button switches to the secondary container colour;
                // otherwise it keeps the theme's default button colours.
                ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary)
            } else {
                ButtonDefaults.buttonColors()
            }
        ) {
            // The label names the action a click will take: when isDriving is true the button
            // offers to close.
            Text(if (isDriving) "关闭" else "开启", style = MaterialTheme.typography.headlineSmall)
        }
        Text(
            text = if (isDriving) "防晕车水平线已开启" else "乘车前开启，圆点随车辆运动",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

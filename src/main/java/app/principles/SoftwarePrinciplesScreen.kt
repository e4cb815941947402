/*
 * Scrollable static text page that explains the cause of motion sickness and how the moving
 * horizon line eases it.
 */
package app.principles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ScreenScaffold

/** 软件原理：为什么会晕车，水平线如何缓解 */
@Composable
fun SoftwarePrinciplesScreen(onBack: () -> Unit) {
    ScreenScaffold(onBack, title = "软件原理") {
        // Scroll comes before padding, so the 24dp inset scrolls with the text instead of staying
        // fixed around it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Headings use titleMedium and paragraphs bodyMedium, so the two sections share one
            // visual pattern.
            Text("为什么会晕车", style = MaterialTheme.typography.titleMedium)
            // Each paragraph is split into joined strings only to keep lines short; it still shows
            // as one paragraph.
            Text(
                "乘车看手机时，眼睛看到的画面是静止的，内耳却感受到车辆的加速、刹车和转弯。" +
                    "大脑收到两种互相矛盾的信号，就会引起头晕和恶心。",
                style = MaterialTheme.typography.bodyMedium
            )
            Text("软件如何缓解", style = MaterialTheme.typography.titleMedium)
            Text(
                "开启后，屏幕上会浮现一排圆点组成的水平线。它根据手机传感器测得的车辆运动实时移动：" +
                    "随车辆的加速、刹车和转弯而倾斜、起伏和滚动。眼睛看到的运动与身体感受一致，晕车感随之减轻。",
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

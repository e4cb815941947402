/*
 * A fixed title and subtitle at the top of the task center, with no parameters and no state.
 */
package app.taskcenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 任务中心顶部说明
 */
@Composable
internal fun TaskCenterHeader() {
    // Only top padding is set, so the side insets come from the parent.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("看广告，领体验会员", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        // The subtitle uses onSurfaceVariant to sit below the title in emphasis, 4dp beneath it.
        Text(
            "完成每日任务和成长任务即可获得体验会员时长，体验期间不限使用。",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

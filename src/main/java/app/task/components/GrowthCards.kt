/*
 * Two Compose cards for growth tasks. GrowthStatPanel places two GrowthStatCard cells side by side
 * for watch count and level, and GrowthTaskCard renders a GrowthTaskState as lines of text plus a
 * claim control and a watch button. Both keep no state: every value arrives as a parameter, and
 * presses go back through onWatch and onClaim.
 */
package app.task.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.growth.GrowthTaskState

/**
 * 个人统计：累计观看次数与当前等级
 */
@Composable
fun GrowthStatPanel(totalWatchCount: Int, level: Int, modifier: Modifier = Modifier) {
    Surface(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Equal weights split the row in half, whatever the lengths of the texts.
            GrowthStatCard("累计观看", "$totalWatchCount 次", Modifier.weight(1f))
            GrowthStatCard("当前等级", "Lv.$level", Modifier.weight(1f))
        }
    }
}

/**
 * 成长任务卡片：等级、每级奖励、下一档、待领取时长，以及看广告与领取按钮
 */
@Composable
fun GrowthTaskCard(state: GrowthTaskState, onWatch: () -> Unit, onClaim: () -> Unit, processing: Boolean) {
    val colorScheme = MaterialTheme.colorScheme
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = colorScheme.surface) {
        Column(
            modifier = Modifier
                .border(1.dp, colorScheme.outline.copy(alpha = 0.12f), RoundedCornerShape(14.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(state.rule.title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Text(state.rule.description, style = MaterialTheme.typography.bodySmall, color = colorScheme.onSurfaceVariant)
            Text("当前 Lv.${state.currentStage}，本级奖励 ${state.currentStageRewardHours} 小时", style = MaterialTheme.typography.bodyMedium)
            // When isAtCap is true, the cap line is shown from maxRewardHours. Otherwise the next
            // threshold and its per-level hours are shown, and maxRewardHours is not read.
            Text(
                if (state.isAtCap) "已达每级奖励上限 ${state.maxRewardHours} 小时"
                else "升到 Lv.${state.nextStageThreshold} 后每级奖励 ${state.nextStageRewardHours} 小时",
                style = MaterialTheme.typography.bodySmall,
                color = colorScheme.onSurfaceVariant,
            )
            Text(
                "待领取 ${state.pendingRewardHours} 小时 · 累计已领 ${state.claimedRewardHours} 小时",
                style = MaterialTheme.typography.bodySmall,
                color = colorScheme.onSurfaceVariant,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only a positive pending amount offers onClaim. Zero or a negative value shows
                // the DISABLED label, whose empty click is dropped by TaskButton anyway.
                if (state.pendingRewardHours > 0) {
                    TaskButton("领取 ${state.pendingRewardHours} 小时", onClaim, TaskButtonStyle.SECONDARY, Modifier)
                } else {
                    TaskButton("暂无可领取", {}, TaskButtonStyle.DISABLED, Modifier)
                }
                // While processing is true, the watch button is disabled and shows a spinner
                // instead of its text; the claim control is unaffected.
                TaskButton("看广告升级", onWatch, TaskButtonStyle.PRIMARY, Modifier, enabled = !processing, loading = processing)
            }
        }
    }
}

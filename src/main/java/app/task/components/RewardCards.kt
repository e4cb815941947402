/*
 * Compose pieces for the reward area of the task screen: the trial-membership card, the entry card
 * to growth tasks, one reward history row and the empty-history state. RewardCard and
 * RewardHistoryItem share formatTime for timestamps, and RewardCard uses the fixed colours
 * declared in TaskButton.kt. None of them keeps state; clicks go back through onClick and
 * onRefresh.
 */
package app.task.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.growth.CountReward
import app.growth.DurationReward
import app.growth.TaskCategory
import app.growth.TaskRewardRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 体验会员卡片：到期时间，或尚未开通的提示
 */
@Composable
fun RewardCard(rewardEndTime: Long?) {
    // The end time is compared with the clock only during composition, so an expiry that passes on
    // screen is not shown until the card recomposes. An end time equal to now already counts as
    // expired.
    val active = rewardEndTime != null && rewardEndTime > System.currentTimeMillis()
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = primaryColor) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("体验会员", color = secondaryColor, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            // The !! is reached only when active is true, and active already rules out null.
            Text(
                if (active) "有效期至 ${formatTime(rewardEndTime!!)}" else "暂未开通，完成任务即可领取",
                color = secondaryColor,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * 每日任务列表下方的成长任务入口
 */
@Composable
fun GrowthTaskEntryCard(onClick: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier. clickable comes after fillMaxWidth, so taps
    // anywhere across the full width are taken.
    Surface(
        modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text("成长任务", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
                Text(
                    "看广告升级，等级越高每级奖励越多",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text("去看看 ›", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * 一条奖励记录：任务、类别、时间与奖励内容
 */
@Composable
fun RewardHistoryItem(record: TaskRewardRecord, modifier: Modifier = Modifier) {
    // The when has no else branch, so it compiles only while the reward type allows just these two
    // cases; a new kind of reward needs a branch here.
    val reward = when (val r = record.reward) {
        is DurationReward -> "+${r.hours} 小时体验会员"
        is CountReward -> "+${r.amount} 次 ${r.featureId}"
    }
    // Every category other than GROWTH is labelled as a daily task.
    val category = if (record.category == TaskCategory.GROWTH) "成长任务" else "每日任务"
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(record.taskTitle, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
            Text(
                "$category · ${formatTime(record.timestampMillis)}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Text(reward, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * 没有奖励记录时的提示与刷新按钮
 */
@Composable
fun RewardHistoryEmpty(onRefresh: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("暂无奖励记录", color = MaterialTheme.colorScheme.onSurfaceVariant)
        // The button only calls onRefresh; any reload is left to the caller.
        TextButton(onClick = onRefresh) { Text("刷新") }
    }
}

/**
 * A new formatter is built on each call, using the default locale and time zone. It shows minutes
 * on a 24-hour clock and drops seconds.
 */
private fun formatTime(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

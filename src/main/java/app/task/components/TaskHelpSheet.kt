/*
 * Fixed help content for the task screen. TaskHelpSheet stacks a title, three HelpSection cards of
 * rule text and a close button in a scrolling column, and only onDismiss leads out of it.
 */
package app.task.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 一段帮助说明卡片
 */
@Composable
fun HelpSection(title: String, items: List<String>) {
    // The card body is built by HelpSectionContent from the title and the items.
    Card(modifier = Modifier.fillMaxWidth(), content = HelpSectionContent(title, items))
}

/**
 * 任务帮助弹窗内容
 */
@Composable
fun TaskHelpSheet(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    // verticalScroll comes before the padding, so the padding scrolls with the content instead of
    // staying fixed at the edges.
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("任务帮助", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        HelpSection(
            "每日任务",
            listOf("每看完 1 次激励视频，所有每日任务的进度都会加 1", "进度达到要求后点击“领奖励”领取体验会员", "每日任务在每天 0 点重置"),
        )
        HelpSection(
            "成长任务",
            listOf("每看完 1 次广告升 1 级，等级越高每级奖励越多", "已升的等级可一次领取奖励", "超过 24 小时没有看广告或领取，等级会降 1 档"),
        )
        HelpSection(
            "体验会员",
            listOf("体验会员时长可叠加，未到期时领取会顺延到期时间", "体验期间使用不受次数限制"),
        )
        // The 16dp bottom padding keeps the button clear of the bottom edge when the sheet is
        // scrolled to the end.
        Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) { Text("我知道了") }
    }
}

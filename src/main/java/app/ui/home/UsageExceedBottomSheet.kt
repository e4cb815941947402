/*
 * Shows the usage-limit notice as a modal sheet rising from the bottom, with the body delegated to
 * a private composable. Every button calls onDismiss first and then its own action; the plain text
 * button only dismisses. showBuyVip switches both the message and whether the task-center button
 * exists. The caller owns sheetState and decides when the sheet is composed.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.spacing.SpacerHelper

/**
 * 使用时长超出时的底部弹窗封装。
 *
 * - 使用 Material3 的 [ModalBottomSheet] 实现。
 * - [onDismiss] 处理关闭，点击任一按钮时也会先调用。
 * - [showBuyVip] 为 true 时提示可完成任务获得体验 VIP，并显示「跳转任务中心」按钮。
 * - [onGoToTaskCenter] 为「跳转任务中心」的回调。
 * - [onBuyVip] 为购买 VIP 的回调。
 * - [sheetState] 为 Material3 的 [SheetState]。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UsageExceedBottomSheet(
    onDismiss: () -> Unit,
    onGoToTaskCenter: () -> Unit,
    onBuyVip: () -> Unit,
    showBuyVip: Boolean,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
) {
    // Only the top corners are rounded, because the sheet's bottom edge sits at the screen edge.
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    // The scrim uses the theme scrim color at 45% alpha. A null dragHandle removes the default
    // handle. onDismissRequest also fires on a swipe down or a tap outside the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = sheetShape,
        containerColor = MaterialTheme.colorScheme.surface,
        scrimColor = MaterialTheme.colorScheme.scrim.copy(alpha = 0.45f),
        dragHandle = null
    ) {
        // Receives the same callbacks, so button taps and outside dismissal both reach the single
        // onDismiss.
        UsageExceedContent(
            onDismiss = onDismiss,
            onGoToTaskCenter = onGoToTaskCenter,
            onBuyVip = onBuyVip,
            showBuyVip = showBuyVip
        )
    }
}

/**
 * 底部弹窗内容：引导用户跳转任务中心（[showBuyVip] 为 true 时显示）或购买 VIP。
 */
@Composable
private fun UsageExceedContent(
    onDismiss: () -> Unit,
    onGoToTaskCenter: () -> Unit,
    onBuyVip: () -> Unit,
    showBuyVip: Boolean,
) {
    // Zero tonal elevation and the sheet's own surface color keep the content from taking a tint
    // that differs from the sheet container.
    Surface(
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 0.dp
    ) {
        // spacedBy(0.dp) leaves all vertical gaps to the explicit spacers below.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.Filled.Timer,
                contentDescription = null,
                modifier = Modifier.padding(bottom = 16.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            Text(
                text = "使用时长已达上限",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center
            )

            SpacerHelper.spacer(16f, Modifier)

            // The line height is 1.4 times the body style's; for example, 20.sp becomes 28.sp,
            // giving room for the three-line variant.
            Text(
                text = if (showBuyVip) {
                    "您当前的免费体验时间已用完。\n完成任务可免费获得体验 VIP，\n或直接购买 VIP 享受无限使用。"
                } else {
                    "您当前的免费体验时间已用完。\n购买 VIP 即可享受无限使用。"
                },
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                lineHeight = MaterialTheme.typography.bodyMedium.lineHeight * 1.4
            )

            // Separates the message block from the button group by 32dp.
            Spacer(modifier = Modifier.height(32.dp))

            // The trailing spacer sits inside this branch, so no stray gap appears above the
            // outlined button when the task-center button is hidden.
            if (showBuyVip) {
                // Dismisses first and then calls onGoToTaskCenter, so the caller's dismiss
                // handling always runs before navigation.
                Button(
                    onClick = {
                        onDismiss()
                        onGoToTaskCenter()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    content = { UsageButtonLambda.buttonInstance(this) }
                )

                SpacerHelper.spacer(12f, Modifier)
            }

            // The purchase button is shown in both cases, whatever showBuyVip is.
            OutlinedButton(
                onClick = {
                    onDismiss()
                    onBuyVip()
                },
                modifier = Modifier.fillMaxWidth(),
                content = { UsageButtonLambda.outlinedButtonInstance(this) }
            )

            SpacerHelper.spacer(8f, Modifier)

            // Passes onDismiss directly, with no follow-up action.
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                content = { UsageButtonLambda.textButtonInstance(this) }
            )

            // Adds bottom padding beneath the last button.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

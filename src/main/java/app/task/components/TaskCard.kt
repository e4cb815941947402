/*
 * One Compose card per task: a title row with capped progress and an optional check mark, the
 * description below it, and one action button at the end. The button is chosen in this order:
 * claimed, then progress complete, otherwise do-task. Each choice goes to TaskButton with its own
 * style, and only the do-task button follows enabled. The card keeps no state; onDo and onClaim go
 * back to the caller, and progress comes from its own argument rather than from state.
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
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.growth.Task
import app.growth.TaskState

/**
 * Card for one task showing its title, capped progress and description, plus one action button
 * chosen from the claimed and progress state.
 */
@Composable
fun TaskCard(
    task: Task,
    state: TaskState,
    progress: Int,
    onDo: () -> Unit,
    onClaim: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // The colour scheme is read once and feeds the elevation choice, the border and every text
    // colour below.
    val colorScheme = MaterialTheme.colorScheme

    // No shadow on dark surfaces
    val cardElevation = if (colorScheme.surface.luminance() < 0.5f) 0.dp else 2.dp

    // Progress above the target is capped for display, so progress 7 with requiredProgress 5 reads
    // "(5/5)".
    val currentProgress = minOf(progress, task.requiredProgress)
    // True once progress reaches requiredProgress; a target of 0 counts as complete with any
    // non-negative progress.
    val isProgressComplete = currentProgress >= task.requiredProgress

    // A tonalElevation of 0 keeps the surface colour untinted, so any sense of depth comes only
    // from the shadow chosen above.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = colorScheme.surface,
        tonalElevation = 0.dp,
        shadowElevation = cardElevation
    ) {
        // Border comes before padding, so it follows the card edge and the 16dp inset lies inside
        // it.
        Column(
            modifier = Modifier
                .border(
                    1.dp,
                    colorScheme.outline.copy(alpha = 0.12f),
                    RoundedCornerShape(14.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // SpaceBetween places the weighted text column at the start and the action button at
            // the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight gives the text column whatever width the button leaves, so long titles
                // wrap instead of pushing the button out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Title, progress and check mark share one line with 6dp gaps and no weights,
                    // so a long title leaves less room for the progress text beside it.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Title and description come straight from the Task, and the progress
                        // numbers come from the progress argument.
                        Text(
                            text = task.title,
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.Bold
                        )

                        // The colour switches to primary once complete. Progress 3 of 5 shows
                        // (3/5) in onSurfaceVariant, while progress 5 or more shows (5/5) in
                        // primary. A negative progress passes the cap unchanged, giving for
                        // example (-1/5).
                        Text(
                            text = "($currentProgress/${task.requiredProgress})",
                            style = MaterialTheme.typography.titleSmall,
                            color = if (isProgressComplete)
                                colorScheme.primary
                            else
                                colorScheme.onSurfaceVariant,
                            fontWeight = FontWeight.Normal
                        )

                        // The mark shows only between completion and claiming; once claimed, the
                        // button carries the check.
                        if (isProgressComplete && !state.isClaimed) {
                            // The mark uses the theme's secondary colour, so it can differ from
                            // the primary progress text beside it.
                            Text(
                                text = "✓",
                                style = MaterialTheme.typography.titleSmall,
                                color = colorScheme.secondary
                            )
                        }
                    }

                    // lineHeight is fixed at 18sp, whatever the bodySmall style sets.
                    Text(
                        text = task.description,
                        style = MaterialTheme.typography.bodySmall,
                        color = colorScheme.onSurfaceVariant,
                        lineHeight = 18.sp
                    )
                }

                when {
                    // Claimed is tested first, so a claimed task never offers the claim button
                    // again even with full progress.
                    state.isClaimed -> {
                        // No-op click; this button only reports the claimed state.
                        TaskButton(
                            text = "✓ 已领取",
                            onClick = {},
                            style = TaskButtonStyle.DISABLED,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                    // The enabled flag is not applied here, so claiming stays available regardless
                    // of it.
                    isProgressComplete -> {
                        // SECONDARY has no loading state, so every tap here calls onClaim again.
                        TaskButton(
                            text = "领奖励",
                            onClick = onClaim,
                            style = TaskButtonStyle.SECONDARY,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                    else -> {
                        // Only this button follows enabled.
                        TaskButton(
                            text = "做任务",
                            onClick = onDo,
                            style = TaskButtonStyle.PRIMARY,
                            modifier = Modifier.padding(start = 8.dp),
                            enabled = enabled
                        )
                    }
                }
            }
        }
    }
}

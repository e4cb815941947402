package app.taskcenter

import androidx.compose.runtime.Composable
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterActivity
import app.theme.AppTheme

/**
 * Activity content: kind 0 shows the task center screen, any other kind
 * wraps it in the theme.
 */
internal class TaskCenterContentLambda(
    private val kind: Int,
    private val activity: TaskCenterActivity
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 ->     TaskCenterScreen(
                    viewModel = activity.viewModel,
                    onBack = { activity.finish() },
                    activity = activity,
                )

            else -> AppTheme(false, false) {
                // The themed branch renders kind 0 inside the theme. Kind 0 never wraps itself, so
                // this nests only one level.
                TaskCenterContentLambda(0, activity)()
            }
        }
    }
}

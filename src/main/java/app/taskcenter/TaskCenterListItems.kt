/*
 * Provides two item bodies for the task center's lazy list. One passes the trial VIP end time from
 * the shared UI state to the reward card, and the other shows the growth task entry card wired to
 * the view model's action handler.
 */
package app.taskcenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.task.components.GrowthTaskEntryCard
import app.task.components.RewardCard
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel

@Composable
internal fun LazyItemScope.TaskCenterRewardItem(uiState: State<TaskCenterUiState>) {
    // Reading uiState.value here makes this item recompose whenever the UI state changes.
    RewardCard(
        rewardEndTime = uiState.value.trialVipEndTime
    )
}

@Composable
internal fun LazyItemScope.GrowthTaskEntryItem(viewModel: TaskCenterViewModel) {
    // Each click is forwarded to onActionClick, and the second argument is always null.
    GrowthTaskEntryCard({ viewModel.onActionClick() }, null)
}

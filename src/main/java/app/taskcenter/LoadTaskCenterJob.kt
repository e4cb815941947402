/*
 * Loads everything the task center screen shows and publishes it in one state update. The loading
 * flag is raised first, then each source is read in turn. On success the flag drops and any
 * earlier error is cleared. On failure the flag drops, the message is stored and a toast is
 * emitted.
 */
package app.taskcenter

import android.util.Log
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.flow.update

suspend fun loadTaskCenterJob(viewModel: TaskCenterViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    try {
        val taskStates = viewModel.repository.loadDailyProgressList()
        val growthState = viewModel.repository.getGrowthState()
        val rewardHistory = viewModel.repository.loadRewardRecords()
        val adState = viewModel.userStore.readSnapshot()
        // A null snapshot leaves trialVipEndTime null.
        val trialEndTime = adState?.expireTimeMillis
        viewModel.maybeShowBanner(rewardHistory.isNotEmpty())

        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                taskStates = taskStates,
                growthTaskState = growthState,
                trialVipEndTime = trialEndTime,
                errorMessage = null,
                rewardHistory = rewardHistory
            )
        }
    } catch (e: Exception) {
        Log.e("TaskCenterViewModel", "加载任务中心数据失败", e)
        // copy keeps the previous tasks and history, so old data stays visible next to the error.
        viewModel.uiState.update {
            it.copy(
                isLoading = false,
                errorMessage = e.message
            )
        }
        viewModel.events.emit(ShowToast("加载失败，请稍后重试"))
    }
}

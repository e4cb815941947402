/*
 * Claims the reward for one task and shows the result through the view model's state and event
 * stream. The task is found by id among the tasks already in uiState, and the repository decides
 * the claim outcome. On success, tasks, growth state, trial end time and reward history are all
 * re-read before a toast names the reward. Three known failure outcomes and any thrown exception
 * each produce their own toast.
 */
package app.taskcenter

import android.util.Log
import app.growth.ClaimStatus
import app.growth.RewardSuccess
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.flow.update

suspend fun claimTaskRewardJob(viewModel: TaskCenterViewModel, taskId: String) {
    try {
        // Only tasks already held in uiState are searched, so this relies on loadTaskCenterJob
        // having filled taskStates first.
        val task = viewModel.uiState.value.taskStates.find { it.task.id == taskId }?.task
        if (task == null) {
            viewModel.events.emit(ShowToast("任务不存在"))
            return
        }

        val status = viewModel.repository.claimTaskReward(task)
        when (status) {
            is RewardSuccess -> {
                // Values are re-read after the claim rather than patched in place, so the update
                // below carries whatever storage now holds.
                val updatedTasks = viewModel.repository.loadDailyProgressList()
                val updatedGrowth = viewModel.repository.getGrowthState()
                val adState = viewModel.userStore.readSnapshot()

                val updatedHistory = viewModel.repository.loadRewardRecords()
                viewModel.maybeShowBanner(updatedHistory.isNotEmpty())

                // A single copy writes all four fields together, so observers never see new tasks
                // next to old history.
                viewModel.uiState.update {
                    it.copy(
                        taskStates = updatedTasks,
                        growthTaskState = updatedGrowth,
                        trialVipEndTime = adState?.expireTimeMillis,
                        rewardHistory = updatedHistory
                    )
                }
                viewModel.events.emit(
                    ShowToast(viewModel.rewardMessage(status.reward))
                )
            }

            // Any other status reaches else and emits nothing.
            ClaimStatus.NOT_CLAIMABLE -> viewModel.events.emit(ShowToast("任务未完成，请先完成任务"))
            ClaimStatus.ALREADY_CLAIMED -> viewModel.events.emit(ShowToast("奖励已领取"))
            ClaimStatus.FAILED -> viewModel.events.emit(ShowToast("奖励发放失败，请稍后重试"))
            else -> Unit
        }
    } catch (e: Exception) {
        Log.e("TaskCenterViewModel", "领取奖励失败", e)
        viewModel.events.emit(ShowToast("领取失败：${e.message}"))
    }
}

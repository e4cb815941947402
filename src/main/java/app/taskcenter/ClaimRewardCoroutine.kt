/*
 * Claims the growth reward through the view model's repository and reports the outcome as toast
 * events. On success it reloads daily progress, growth state, the trial VIP snapshot and reward
 * records, shows the banner only if any records exist, merges all of it into the UI state, then
 * toasts the reward message. Other claim statuses map to fixed toasts, and any Exception is logged
 * and shown with its message.
 */
package app.taskcenter

import android.util.Log
import app.growth.ClaimStatus
import app.growth.RewardSuccess
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.flow.update

/**
 * 领取成长奖励协程
 */
internal class ClaimRewardCoroutine(private val vm: TaskCenterViewModel) {

    suspend operator fun invoke() {
        try {
            val result = vm.repository.claimGrowthReward()
            when (result) {
                is RewardSuccess -> {
                    val taskStates = vm.repository.loadDailyProgressList()
                    val growthState = vm.repository.getGrowthState()
                    val trialVipStatus = vm.userStore.readSnapshot()

                    val rewardHistory = vm.repository.loadRewardRecords()
                    vm.maybeShowBanner(rewardHistory.isNotEmpty())
                    // update applies this copy to the latest state, so fields not set here, such
                    // as selectedTab or isLoading, keep their current values.
                    vm.uiState.update { current ->
                        current.copy(
                            taskStates = taskStates,
                            growthTaskState = growthState,
                            trialVipEndTime = trialVipStatus?.expireTimeMillis,
                            rewardHistory = rewardHistory
                        )
                    }
                    // The toast is emitted only after the state holds the refreshed data.
                    val message = vm.rewardMessage(result.reward)
                    vm.events.emit(ShowToast(message))
                }
                ClaimStatus.NOT_CLAIMABLE -> vm.events.emit(ShowToast("暂无可领取奖励"))
                ClaimStatus.ALREADY_CLAIMED -> vm.events.emit(ShowToast("奖励已领取"))
                ClaimStatus.FAILED -> vm.events.emit(ShowToast("奖励发放失败，请稍后重试"))
            }
        } catch (throwable: Exception) {
            Log.e("TaskCenterViewModel", "领取成长奖励失败", throwable)
            vm.events.emit(ShowToast("领取失败：${throwable.message}"))
        }
    }
}

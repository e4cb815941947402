/*
 * Immutable snapshot of the task center screen; callers change it through copy, and nullable
 * fields mark an absent growth state, trial VIP end time in milliseconds or error message.
 */
package app.taskcenter

import app.growth.GrowthTaskState
import app.growth.TaskRewardRecord
import app.growth.TaskState

data class TaskCenterUiState(
    val isLoading: Boolean,
    val taskStates: List<TaskState>,
    val growthTaskState: GrowthTaskState?,
    val trialVipEndTime: Long?,
    val errorMessage: String?,
    val isLoadingAd: Boolean,
    val rewardHistory: List<TaskRewardRecord>,
    val selectedTab: TaskCenterTab,
    val isBannerVisible: Boolean,
    val isBottomBannerEnabled: Boolean,
    val isDebugActionAllowed: Boolean
)

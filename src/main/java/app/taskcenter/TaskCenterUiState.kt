package app.taskcenter

import app.growth.GrowthTaskState

/**
 * Null growthTaskState, trialVipEndTime or errorMessage means none is present; replace via copy.
 */
data class TaskCenterUiState(
    val isLoading: Boolean,
    val taskStates: List<DailyTaskProgress>,
    val growthTaskState: GrowthTaskState?,
    val trialVipEndTime: Long?,
    val errorMessage: String?,
    val isLoadingAd: Boolean,
    val rewardHistory: List<RewardRecord>,
    val selectedTab: TaskCenterTab,
    val isBannerVisible: Boolean,
    val isBottomBannerEnabled: Boolean,
    val isDebugActionAllowed: Boolean
)

/*
 * Snapshot of a growth task's stages reached, claimed and pending, the reward hours for each, the
 * watch count and the cap flag.
 */
package app.growth

data class GrowthTaskState(
    val rule: GrowthTaskRule,
    val currentStage: Int,
    val claimedStage: Int,
    val pendingStages: Int,
    val currentStageRewardHours: Int,
    val nextStageRewardHours: Int,
    val nextStageThreshold: Int,
    val pendingRewardHours: Int,
    val claimedRewardHours: Int,
    val maxRewardHours: Int,
    val totalWatchCount: Int,
    val isAtCap: Boolean,
)

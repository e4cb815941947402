/*
 * Because the result is sealed, a when over it must handle RewardSuccess and all three statuses.
 * Each status is a single data object.
 */
package app.growth

/**
 * 领取结果：成功为 [RewardSuccess]，否则为 [ClaimStatus] 之一
 */
sealed class TaskClaimResult

sealed class ClaimStatus : TaskClaimResult() {
    /** 任务未完成或暂无可领取奖励 */
    data object NOT_CLAIMABLE : ClaimStatus()

    /** 已领取过 */
    data object ALREADY_CLAIMED : ClaimStatus()

    /** 奖励发放失败 */
    data object FAILED : ClaimStatus()
}

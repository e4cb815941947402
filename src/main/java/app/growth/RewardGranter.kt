/*
 * The caller passes the current time together with the hours to add.
 */
package app.growth

/**
 * 发放时长奖励：把体验 VIP 延长 hours 小时
 */
interface RewardGranter {
    suspend fun extendTrial(hours: Int, currentTimeInMillis: Long)
}

/*
 * Reward is sealed, so every subclass is declared in this module.
 */
package app.growth

/**
 * 任务奖励：时长奖励（体验 VIP 小时数）或次数奖励
 */
sealed class Reward

data class DurationReward(val hours: Int) : Reward() {
    override fun toString(): String = "Duration(hours=$hours)"
}

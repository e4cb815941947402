/*
 * Defines one reward curve step and a comparator that sorts steps by threshold only; two steps
 * with equal thresholds compare as equal.
 */
package app.growth

/**
 * 奖励曲线的一个阶段：累计观看达到 threshold 次后，每次奖励 rewardHours 小时
 */
data class RewardStage(val threshold: Int, val rewardHours: Int)

/**
 * 按阈值升序排列阶段
 */
class StageComparator : Comparator<RewardStage> {
    override fun compare(a: RewardStage, b: RewardStage): Int = a.threshold.compareTo(b.threshold)
}

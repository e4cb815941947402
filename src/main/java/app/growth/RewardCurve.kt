/*
 * Maps watch counts to reward hours using stages sorted once by StageComparator. rewardHoursAt
 * returns the last stage in that order whose threshold the count reaches, and falls back to the
 * converter. rewardHoursAfterWatches walks a count back through thresholds.
 */
package app.growth

import kotlin.math.max

class RewardCurve(
    stages: List<RewardStage>,
    private val converter: (Int) -> Int,
) {
    val stages: List<RewardStage>

    init {
        // Both lookups take the last matching stage, so their results depend on this order.
        this.stages = stages.sortedWith(StageComparator())
    }

    fun rewardHoursAt(watchCount: Int): Int {
        return if (watchCount <= 0) {
            converter(1)
        } else {
            stages
                .lastOrNull { stage -> stage.threshold <= watchCount }
                ?.rewardHours
                ?: converter(watchCount)
        }
    }

    // Steps down to the next lower stage threshold once per watch.
    fun rewardHoursAfterWatches(startWatchCount: Int, watchCount: Int): Int {
        var current = startWatchCount
        var remaining = watchCount
        if (current <= 0 || remaining <= 0) {
            // A non-positive start or watch count returns the start, clamped to zero.
            return max(0, startWatchCount)
        }
        if (stages.isEmpty()) {
            // With no stages, each watch lowers the count by one, so a start of 10 with 3 watches
            // gives 7.
            return max(0, startWatchCount - remaining)
        }
        while (remaining > 0 && current > 0) {
            current = stages
                .lastOrNull { stage -> stage.threshold < current }
                ?.threshold
                ?: 0
            remaining--
            if (current == 0) {
                break
            }
        }
        return max(0, current)
    }
}

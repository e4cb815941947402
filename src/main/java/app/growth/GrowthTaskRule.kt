/*
 * Immutable growth task definition with reward cap and default curve.
 */
package app.growth

data class GrowthTaskRule(
    val id: String,
    val title: String,
    val description: String,
    val maxRewardHours: Int,
    val defaultRewardCurve: RewardCurve,
)

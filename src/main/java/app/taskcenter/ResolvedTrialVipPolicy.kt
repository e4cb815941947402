package app.taskcenter

import app.config.Activity2
import app.config.Gift2
import app.config.TimeUnitConfig

/**
 * payTypes is untyped; gift and activity may be absent.
 */
internal data class ResolvedTrialVipPolicy(
    val time: Int,
    val unit: TimeUnitConfig,
    val payTypes: List<Any>,
    val gift: Gift2?,
    val activity: Activity2?
)

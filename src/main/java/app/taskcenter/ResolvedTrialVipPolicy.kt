package app.taskcenter

import app.config.Activity
import app.config.Gift
import app.config.PayType
import app.config.TimeUnitConfig

/**
 * gift and activity may be absent.
 */
internal data class ResolvedTrialVipPolicy(
    val time: Int,
    val unit: TimeUnitConfig,
    val payTypes: List<PayType>,
    val gift: Gift?,
    val activity: Activity?
)

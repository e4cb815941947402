package app.config

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input may omit any of them and the field reads as null.
 */
@Serializable
data class TrialVipPolicy(
    val time: Int? = null,
    val unit: TimeUnitConfig? = null,
    val payType: List<PayType>? = null,
    val gift: Gift? = null,
    val activity: Activity2? = null,
)

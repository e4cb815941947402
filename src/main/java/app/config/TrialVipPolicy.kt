package app.config

import kotlinx.serialization.Serializable

/**
 * Mirrors the first five fields of RemoteConfig, and absent keys decode as null.
 */
@Serializable
data class TrialVipPolicy(
    val time: Int? = null,
    val unit: TimeUnitConfig? = null,
    val payType: List<PayType>? = null,
    val gift: Gift? = null,
    val activity: Activity? = null
)

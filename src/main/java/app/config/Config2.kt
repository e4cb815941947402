package app.config

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so payloads that omit keys still decode, and callers must treat
 * each field as optional.
 */
@Serializable
data class Config2(
    val time: Int? = null,
    val unit: TimeUnitConfig? = null,
    val payType: List<PayType>? = null,
    val gift: Gift2? = null,
    val activity: Activity2? = null,
    val trialVipPolicy: TrialVipPolicy? = null,
    val version: Int? = null,
    val tasks: List<TaskCenterRemoteTask>? = null,
    val growthTask: TaskCenterRemoteGrowthTask? = null,
    val banners: Banner? = null,
    val taskCenterOptions: TaskCenterRemoteOptions? = null,
)

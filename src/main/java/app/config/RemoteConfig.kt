/*
 * Holds the remote configuration decoded with kotlinx.serialization: time, payment, gift,
 * activity, version and task-center settings, plus a nested trial-VIP policy.
 */
package app.config

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload may omit any key, and callers must null-check each
 * field.
 */
@Serializable
data class RemoteConfig(
    val time: Int? = null,
    val unit: TimeUnitConfig? = null,
    val payType: List<PayType>? = null,
    val gift: Gift? = null,
    val activity: Activity? = null,
    val trialVipPolicy: TrialVipPolicy? = null,
    val version: Int? = null,
    val tasks: List<TaskCenterRemoteTask>? = null,
    val growthTask: TaskCenterRemoteGrowthTask? = null,
    val banners: TaskCenterRemoteBanners? = null,
    val taskCenterOptions: TaskCenterRemoteOptions? = null,
)

/*
 * Serializable reward shape where only type is required; other fields default null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class TaskCenterRemoteReward(
    val type: String,
    val hours: Int? = null,
    val featureId: String? = null,
    val amount: Int? = null
)

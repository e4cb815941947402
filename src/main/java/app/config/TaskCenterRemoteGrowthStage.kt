/*
 * Pairs a stage number with an hour count, both required when decoding input.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class TaskCenterRemoteGrowthStage(
    val stage: Int,
    val hours: Int
)

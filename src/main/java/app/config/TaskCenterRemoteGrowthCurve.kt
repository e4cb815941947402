/*
 * Wraps an ordered list of growth stages, left empty when input omits it.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class TaskCenterRemoteGrowthCurve(
    val stages: List<TaskCenterRemoteGrowthStage> = emptyList()
)

package app.config

import kotlinx.serialization.Serializable

/**
 * Only id and title are required; the other fields fall back to their defaults.
 */
@Serializable
data class TaskCenterRemoteGrowthTask(
    val id: String,
    val title: String,
    val description: String = "",
    val maxRewardHours: Int? = null,
    val decayHours: Int? = null,
    val curve: TaskCenterRemoteGrowthCurve? = null
)

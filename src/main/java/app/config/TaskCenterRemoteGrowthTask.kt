package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// TaskCenterRemote 任务项模型。
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.TaskCenterRemoteGrowthTask")
data class TaskCenterRemoteGrowthTask(
    val id: String,
    val title: String,
    val description: String = "",
    val maxRewardHours: Int? = null,
    val decayHours: Int? = null,
    val curve: TaskCenterRemoteGrowthCurve? = null
)

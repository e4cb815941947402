package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// TaskCenterRemote 运行选项模型。
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.TaskCenterRemoteOptions")
data class TaskCenterRemoteOptions(
    val taskCenterEnabled: Boolean? = null,
    val allowDebugReset: Boolean? = null,
    val requireLogin: Boolean? = null,
    val groupFilter: TaskCenterRemoteGroupFilter? = null,
    val drawerEntryPolicy: TaskCenterRemoteDrawerEntryPolicy? = null
)

/*
 * Carries optional minimum and maximum limits on app and config versions, all nullable integers.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent limits decode as null.
 */
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.TaskCenterRemoteDrawerEntryPolicy")
data class TaskCenterRemoteDrawerEntryPolicy(
    val minAppVersion: Int? = null,
    val maxAppVersion: Int? = null,
    val minConfigVersion: Int? = null,
    val maxConfigVersion: Int? = null
)

/*
 * Holds two optional remote flags for banner placements, each null when absent from serialized
 * input.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.TaskCenterRemoteBanners")
data class TaskCenterRemoteBanners(
    val taskCenterBottom: Boolean? = null,
    val homeDrawerEntry: Boolean? = null
)

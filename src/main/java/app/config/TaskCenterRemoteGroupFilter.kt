/*
 * Holds optional integer min and max bounds, both null unless serialized input supplies them.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class TaskCenterRemoteGroupFilter(
    val min: Int? = null,
    val max: Int? = null
)

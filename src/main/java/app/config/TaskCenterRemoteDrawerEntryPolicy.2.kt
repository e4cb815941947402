package app.config

import kotlinx.serialization.Serializable

/**
 * Each bound may be left out of the payload, and it then decodes as null.
 */
@Serializable
data class TaskCenterRemoteDrawerEntryPolicy(
    val minAppVersion: Int? = null,
    val maxAppVersion: Int? = null,
    val minConfigVersion: Int? = null,
    val maxConfigVersion: Int? = null
)

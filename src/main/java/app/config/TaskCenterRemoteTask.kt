/*
 * Serializable task definition with a nested reward; description defaults empty, limitPerDay null.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class TaskCenterRemoteTask(
    val id: String,
    val title: String,
    val description: String = "",
    val requiredProgress: Int,
    val reward: TaskCenterRemoteReward,
    val limitPerDay: Int? = null
)

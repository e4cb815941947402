package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Remote activity entry.
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.Activity")
data class Activity(
    val title: String,
    val url: String
)

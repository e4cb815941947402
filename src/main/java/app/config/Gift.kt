/*
 * Serializable gift record that pairs a message with an integer time.
 */
package app.config

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.garmerex.creation.carsicknessprevention.core.data.Gift")
data class Gift(
    val message: String,
    val time: Int
)

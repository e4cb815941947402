/*
 * Each unit decodes from its @SerialName, so the string week becomes WEEK; only these three names
 * are declared.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Time unit of the remote config's trial/gift time; the wire names are those
 * EnumSerializerProvider gives.
 */
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.TimeUnit")
enum class TimeUnitConfig {
    @SerialName("day") DAY,
    @SerialName("week") WEEK,
    @SerialName("month") MONTH,
}

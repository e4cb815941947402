/*
 * Serializable user record; both VIP date strings are nullable, and group falls back to null when
 * it is absent from the input.
 */
package app.config

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.garmerex.creation.carsicknessprevention.core.data.User")
data class User(
    val nickname: String,
    val avatar: String,
    val userId: Long,
    val vipStartDate: String?,
    val vipEndDate: String?,
    val group: Int? = null,
)

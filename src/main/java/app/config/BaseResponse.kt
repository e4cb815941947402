/*
 * Serializable envelope pairing a numeric code and message with optional data.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse<T>(
    val code: Int,
    val message: String,
    val data: T?,
) {
    // Serialized, but kept out of equals/hashCode/toString
    val isSuccess: Boolean = code == 0

    /**
     * Throws IllegalStateException on null data, regardless of code.
     */
    fun requireData(): T {
        return checkNotNull(data) { "data is null" }
    }
}

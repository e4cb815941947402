/*
 * Serializable holder carrying one payData string through kotlinx.serialization.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class AlipayPayDataWrapper(
    val payData: String
)

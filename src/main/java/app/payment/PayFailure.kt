/*
 * Failure pay state holding the exchange flag and the message to show.
 */
package app.payment

data class PayFailure(
    val isExchange: Boolean,
    val message: String,
) : PayUiState() {
    override fun toString(): String = "Failure(isExchange=$isExchange, message=$message)"
}

/*
 * Reward carrying a feature id and a positive amount.
 */
package app.growth

data class CountReward(
    val featureId: String,
    val amount: Int
) : Reward() {
    /**
     * Construction throws IllegalArgumentException on a blank id or a non-positive amount.
     */
    init {
        require(featureId.isNotBlank()) { "featureId must not be blank" }
        require(amount > 0) { "amount must be positive" }
    }

    override fun toString(): String = "Count(featureId=$featureId, amount=$amount)"
}

/*
 * Claim result that wraps the granted reward and prints a short form.
 */
package app.growth

data class RewardSuccess(val reward: Reward) : TaskClaimResult() {
    override fun toString(): String = "Success(reward=$reward)"
}

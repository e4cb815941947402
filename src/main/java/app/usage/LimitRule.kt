/*
 * Declares the contract that usage-limit checks implement: one method that both records use and
 * tests it.
 */
package app.usage

/**
 * A usage limit on the overlay: isLimitExceeded(cost) adds cost units of use (0 only asks) and
 * answers whether the limit is now exceeded.
 */
interface LimitRule {
    fun isLimitExceeded(cost: Int): Boolean
}

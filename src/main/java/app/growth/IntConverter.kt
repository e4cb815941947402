package app.growth

// Each conversion returns its input unchanged.
internal object IntConverter {
    /**
     * ZERO, ONE and TWO behave the same; any one fits RewardCurve's converter.
     */
    val ZERO: (Int) -> Int = { it }
    val ONE: (Int) -> Int = { it }
    val TWO: (Int) -> Int = { it }
}

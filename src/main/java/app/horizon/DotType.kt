package app.horizon

/**
 * How HorizonView draws a theme's dots.
 */
enum class DotType {
    /** Pictures from the theme's dotResArray. */
    RES,

    /** Filled circles. */
    CIRCLE,

    /** Filled circles inside two outline rings. */
    RING,
}

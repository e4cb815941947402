/*
 * Lists the selectable horizon themes and resolves a stored theme id back to one of them, falling
 * back to the first theme for unknown ids.
 */
package app.horizon

import com.garmerex.creation.carsicknessprevention.R

/**
 * The horizon themes the user can pick. themes[0] is the default theme, the one HorizonTheme's
 * defaults describe; the others draw the other dot types.
 */
object ThemeRegistry {
    /**
     * findTheme falls back to index 0, so the default theme must stay first and the array must
     * never be empty. With duplicate ids, the earlier entry wins. The pet theme sets no dotType,
     * so it keeps HorizonTheme's default.
     */
    val themes: Array<HorizonTheme> = arrayOf(
        HorizonTheme(dotRadius = 8),
        HorizonTheme(
            id = "ring",
            previewRes = R.drawable.horizon_ring_preview,
            nameRes = R.string.horizon_theme_ring,
            activeColorRes = R.color.horizon_ring_active,
            inactiveColorRes = R.color.horizon_ring_dot,
            dotRadius = 7,
            dotType = DotType.RING,
        ),
        HorizonTheme(
            id = "pet",
            previewRes = R.drawable.horizon_pet_preview,
            nameRes = R.string.horizon_theme_pet,
            activeColorRes = R.color.horizon_pet_active,
            dotRadius = 24,
            dotResArray = intArrayOf(R.drawable.horizon_pet_paw, R.drawable.horizon_pet_bone),
        ),
    )

    /** The theme with this id, or the default theme when none has it. */
    fun findTheme(id: String): HorizonTheme = themes.firstOrNull { it.id == id } ?: themes[0]
}

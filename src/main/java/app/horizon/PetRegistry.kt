package app.horizon

import com.garmerex.creation.carsicknessprevention.R

/**
 * The horizon themes the user can pick. pets[0] is the default theme, the one HorizonTheme's
 * defaults describe; the others draw the other dot types.
 */
object PetRegistry {
    val pets: Array<HorizonTheme> = arrayOf(
        HorizonTheme(dotRadius = 8),
        HorizonTheme(
            id = "ring",
            dotSize = R.drawable.horizon_ring_preview,
            dotColorRes = R.string.horizon_theme_ring,
            activeColorRes = R.color.horizon_ring_active,
            inactiveColorRes = R.color.horizon_ring_dot,
            dotRadius = 7,
            dotType = DotType.RING,
        ),
        HorizonTheme(
            id = "pet",
            dotSize = R.drawable.horizon_pet_preview,
            dotColorRes = R.string.horizon_theme_pet,
            activeColorRes = R.color.horizon_pet_active,
            dotRadius = 24,
            dotResArray = intArrayOf(R.drawable.horizon_pet_paw, R.drawable.horizon_pet_bone),
        ),
    )

    /** The theme with this id, or the default theme when none has it. */
    fun findPet(id: String): HorizonTheme = pets.firstOrNull { it.id == id } ?: pets[0]
}

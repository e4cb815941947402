/*
 * Returns a copy of the preferences with only the theme transparency replaced, and stores nothing
 * itself.
 */
package app.usage

import com.garmerex.creation.carsicknessprevention.UserPreferences

class ThemeTransparencyWriter(private val transparency: Float) {

    fun update(prefs: UserPreferences): UserPreferences =
        prefs.toBuilder().setThemeTransparency(transparency).build()
}

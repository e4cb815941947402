/*
 * Returns a copy of the preferences with only the sensitivity replaced, and stores nothing itself.
 */
package app.usage

import com.garmerex.creation.carsicknessprevention.UserPreferences

class SensitivityWriter(private val sensitivity: Float) {
    fun update(prefs: UserPreferences): UserPreferences =
        prefs.toBuilder().setSensitivity(sensitivity).build()
}

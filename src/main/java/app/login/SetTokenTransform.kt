/*
 * Update step for a suspend transform such as a DataStore updateData call; it rewrites only the
 * token field.
 */
package app.login

import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * Stores the login token and keeps every other stored preference.
 */
class SetTokenTransform(private val token: String) : suspend (UserPreferences) -> UserPreferences {
    override suspend fun invoke(preferences: UserPreferences): UserPreferences =
        preferences.toBuilder().setToken(token).build()
}

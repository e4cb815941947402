/*
 * Fills in a default theme transparency of 0.7 and a sensitivity of 2.0 only where those fields
 * are unset, so values the user has saved are kept.
 */
package app.usage

import android.app.Application
import app.config.userPreferencesDataStore
import kotlinx.coroutines.flow.first

class PreferenceDefaultsMigration(private val application: Application) {
    suspend fun run() {
        val currentPreferences = application.userPreferencesDataStore.data.first()

        if (!currentPreferences.hasThemeTransparency()) {
            application.userPreferencesDataStore.updateData {
                it.toBuilder().setThemeTransparency(0.7f).build()
            }
        }

        // Reads the data again so the second check sees the snapshot written by the transparency
        // update.
        val updatedPreferences = application.userPreferencesDataStore.data.first()
        if (!updatedPreferences.hasSensitivity()) {
            application.userPreferencesDataStore.updateData {
                it.toBuilder().setSensitivity(2.0f).build()
            }
        }
    }
}

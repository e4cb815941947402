/*
 * Writes a new sensitivity into user preferences through one atomic updateData call and returns
 * the preferences as stored after the write, with other fields unchanged.
 */
package app.usage

import android.app.Application
import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 保存灵敏度
 */
class SaveSensitivity(private val application: Application, private val newSensitivity: Float) {
    suspend fun run(): UserPreferences {
        val dataStore = application.userPreferencesDataStore

        return dataStore.updateData { currentPreferences ->
            currentPreferences.toBuilder()
                .setSensitivity(newSensitivity)
                .build()
        }
    }
}

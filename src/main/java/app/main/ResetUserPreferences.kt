package app.main

import android.app.Application
import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel

class ResetUserPreferences(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        val dataStore = viewModel.getApplication<Application>().userPreferencesDataStore
        // Marks the usage guide as shown; the token, config and other fields remain.
        dataStore.updateData { preferences ->
            preferences.toBuilder()
                .setHasShowGuide(true)
                .build()
        }
    }

}

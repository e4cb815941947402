package app.main

import android.app.Application
import app.config.getUserPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel

class ClearUserPreferences(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        val dataStore = viewModel.getApplication<Application>().getUserPreferencesDataStore()
        // Every field, including the token and config, is cleared, and oldUserDialog is then set
        // to 2.
        dataStore.updateData { preferences ->
            preferences.toBuilder()
                .clear()
                .setOldUserDialog(2)
                .build()
        }
    }
}

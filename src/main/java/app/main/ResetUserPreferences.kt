package app.main

import android.app.Application
import app.config.getUserPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel

class ResetUserPreferences(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        val dataStore = viewModel.getApplication<Application>().getUserPreferencesDataStore()
        // Only the token is emptied and oldUserDialog set to 2, so config and other fields remain.
        dataStore.updateData { preferences ->
            preferences.toBuilder()
                .setToken("")
                .setOldUserDialog(2)
                .build()
        }
    }

}

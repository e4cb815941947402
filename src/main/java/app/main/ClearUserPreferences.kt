/*
 * Wipes the stored user preferences by writing back an emptied builder through the DataStore
 * reached from the view model's Application. The call suspends until that update completes.
 */
package app.main

import android.app.Application
import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel

class ClearUserPreferences(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        val dataStore = viewModel.getApplication<Application>().userPreferencesDataStore
        // Every field, including the token and config, is cleared.
        dataStore.updateData { preferences ->
            preferences.toBuilder()
                .clear()
                .build()
        }
    }
}

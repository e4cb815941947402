/*
 * Updates the application's second user-preferences data store using TaskCenterUiState(2, null).
 */
package app.main

import android.app.Application
import app.config.getUserPreferencesDataStore2

class PreferencesInitializer(private val application: Application) {
    suspend fun invoke() {
        getUserPreferencesDataStore2(application).updateData(TaskCenterUiState(2, null))
    }
}

/*
 * Suspends until the user-preferences DataStore emits, then returns that first snapshot. The store
 * is resolved from the application context.
 */
package app.taskcenter

import android.content.Context
import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.UserPreferences
import kotlinx.coroutines.flow.first

/**
 * 读取 DataStore 首次值的协程
 */
internal class ReadAppDataStoreCoroutine(private val appContext: Context) {

    suspend operator fun invoke(): UserPreferences {
        // Later preference changes are not observed.
        val dataStore = appContext.applicationContext.userPreferencesDataStore
        return dataStore.data.first()
    }
}

/*
 * Suspends until the user-preferences DataStore, taken from the given context, emits, then returns
 * that first snapshot without observing later changes.
 */
package app.taskcenter

import android.content.Context
import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.UserPreferences
import kotlinx.coroutines.flow.first

/**
 * 读取 DataStore 首次值的协程
 */
internal class ReadDataStoreCoroutine(private val appContext: Context) {

    suspend operator fun invoke(): UserPreferences {
        val dataStore = appContext.userPreferencesDataStore
        return dataStore.data.first()
    }
}

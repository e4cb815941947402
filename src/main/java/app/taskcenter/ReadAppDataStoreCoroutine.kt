package app.taskcenter

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.config.getUserPreferencesDataStore2
import kotlinx.coroutines.flow.first

/**
 * 读取 DataStore 首次值的协程
 */
internal class ReadAppDataStoreCoroutine(private val appContext: Context) {

    suspend operator fun invoke(): Preferences {
        // Resolves the store from applicationContext; returns only the first emitted snapshot, not
        // later updates.
        val dataStore = appContext.applicationContext.getUserPreferencesDataStore2()
        return dataStore.data.first()
    }
}

package app.taskcenter

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.config.getUserPreferencesDataStore2
import kotlinx.coroutines.flow.first

/**
 * 读取 DataStore 首次值的协程
 */
internal class ReadDataStoreCoroutine(private val appContext: Context) {

    suspend operator fun invoke(): Preferences {
        // Uses appContext as given, unlike ReadAppDataStoreCoroutine; later preference changes are
        // not observed.
        val dataStore = appContext.getUserPreferencesDataStore2()
        return dataStore.data.first()
    }
}

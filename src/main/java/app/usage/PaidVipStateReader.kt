/*
 * Reads the current preferences snapshot and reports whether the stored VIP has expired;
 * AppContextHolder.context must be assigned first.
 */
package app.usage

import app.config.userPreferencesDataStore
import app.config.isVipExpired
import kotlinx.coroutines.flow.first

object PaidVipStateReader {
    suspend fun read(): Boolean {
        val dataStore = AppContextHolder.getContext().userPreferencesDataStore
        return dataStore.data.first().isVipExpired()
    }
}

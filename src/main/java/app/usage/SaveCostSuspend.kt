/*
 * Stores an amount through saveAmountTransform and returns the updated preferences; the data store
 * comes from the given Application, not AppContextHolder.
 */
package app.usage

import android.app.Application
import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 保存费用
 */
internal suspend fun saveCostSuspend(application: Application, amount: Float): UserPreferences {
    val dataStore = application.userPreferencesDataStore
    return dataStore.updateData {
        saveAmountTransform(it, amount)
    }
}

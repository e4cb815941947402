package app.usage

import android.app.Application
import app.config.getUserPreferencesDataStore2
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 保存费用
 */
internal suspend fun saveCostSuspend(application: Application, amount: Float): UserPreferences {
    val dataStore = getUserPreferencesDataStore2(application)
    // updateData applies the transform atomically and returns the preferences as stored afterward.
    return dataStore.updateData {
        saveAmountTransform(it, amount)
    }
}

/*
 * Clears usage through resetUsageTransform in one atomic DataStore update and returns the whole
 * updated preferences, not only the usage.
 */
package app.usage

import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 重置用量
 */
internal suspend fun resetUsageSuspend(): UserPreferences {
    val dataStore = AppContextHolder.context.userPreferencesDataStore // 数据存储库
    return dataStore.updateData { resetUsageTransform(it) }
}

/*
 * Sets the stored usage cost to an absolute value, leaving type and index unchanged, and returns
 * the updated preferences.
 */
package app.usage

import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 设置费用。
 */
internal suspend fun setCostSuspend(cost: Int): UserPreferences {
    val dataStore = AppContextHolder.context.userPreferencesDataStore // 数据存储库
    return dataStore.updateData { currentPreferences -> setCostTransform(currentPreferences, cost) }
}

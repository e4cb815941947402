/*
 * Reads the current stored usage once, taking the first value of the preferences flow without
 * changing anything.
 */
package app.usage

import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.Usage
import kotlinx.coroutines.flow.first

/**
 * 读取当前使用量
 */
internal suspend fun readUsageSuspend(): Usage {
    return AppContextHolder.context.userPreferencesDataStore.data.first().usage
}

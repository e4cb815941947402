package app.usage

import app.config.getUserPreferencesDataStore2
import com.garmerex.creation.carsicknessprevention.Usage
import kotlinx.coroutines.flow.first

/**
 * 读取当前使用量
 */
internal suspend fun readUsageSuspend(): Usage {
    // Takes one snapshot of the stored data; later changes are not observed.
    return getUserPreferencesDataStore2(AppContextHolder.context).data.first().usage
}

/*
 * Resets the stored usage for a count rule and returns the usage as written.
 */
package app.usage

import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.Usage

/**
 * 按计数规则重置使用量，返回更新后的使用量。
 */
internal suspend fun loadUsageSuspend(
    usageCountRule: UsageCountRule, // 使用计数规则
): Usage {
    val dataStore = AppContextHolder.context.userPreferencesDataStore // 数据存储库

    // updateData runs the transform as one atomic read-modify-write and returns the preferences it
    // stored.
    return dataStore.updateData { currentPreferences ->
        setUsageTransform(usageCountRule, currentPreferences)
    }.usage
}

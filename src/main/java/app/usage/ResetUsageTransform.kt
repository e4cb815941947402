package app.usage

import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 重置用量：费用清零，使用类型与周期索引保持不变。
 */
internal fun resetUsageTransform(preferences: UserPreferences): UserPreferences =
    setCostTransform(preferences, 0)

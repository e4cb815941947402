package app.usage

import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 保存费用：usage.cost 为整数，小数部分舍去。
 */
internal fun saveAmountTransform(preferences: UserPreferences, amount: Float): UserPreferences =
    setCostTransform(preferences, amount.toInt())

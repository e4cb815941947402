/*
 * Builds preferences whose usage starts a new period for the rule: type and period index come from
 * the rule, and cost restarts at zero.
 */
package app.usage

import com.garmerex.creation.carsicknessprevention.Usage
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 按计数规则设置使用量的类型和当前周期索引，并将费用清零。
 */
fun setUsageTransform(usageCountRule: UsageCountRule, preferences: UserPreferences): UserPreferences {
    val builder = preferences.toBuilder()
    // A fresh builder instead of toBuilder, so any other usage fields return to their defaults.
    val newUsage = Usage.newBuilder().apply {
        type = usageCountRule.type
        index = usageCountRule.currentPeriodIndex()
        cost = 0
    }.build()
    builder.usage = newUsage
    return builder.build()
}

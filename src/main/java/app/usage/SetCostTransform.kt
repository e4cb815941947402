/*
 * Copies the preferences with only the usage cost replaced; the protobuf messages are immutable,
 * so the usage is rebuilt and then put back through a preferences builder.
 */
package app.usage

import com.garmerex.creation.carsicknessprevention.Usage
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 设置新的费用
 */
internal fun setCostTransform(preferences: UserPreferences, newCost: Int): UserPreferences {
    val preferencesBuilder = preferences.toBuilder() // 创建用户偏好构建器
    val usageBuilder = preferences.usage.toBuilder() // 创建使用量构建器
    usageBuilder.cost = newCost // 设置新的费用
    val newUsage: Usage = usageBuilder.build() // 创建新的使用量
    // Without this step the new cost is lost, since the preferences builder still holds the old
    // usage.
    preferencesBuilder.usage = newUsage // 设置新的使用量到用户偏好
    return preferencesBuilder.build() // 返回构建的用户偏好
}

/*
 * Picks the usage limit for the user: a granted trial VIP from the shared store wins, else, once
 * the stored VIP has expired, a counted rule comes from the accumulated trial allowance or the
 * configured periodic quota. Null means no counted rule applies.
 */
package app.usage

import app.config.userPreferencesDataStore
import app.config.isVipExpired
import app.device.DeviceInfo
import app.main.TimeUnit
import proto.UsageType
import app.vip.VipAccessGranted
import app.vip.VipTrialProvider
import kotlinx.coroutines.flow.first

/**
 * 获取用量和过期状态
 */
internal suspend fun usageStatusSuspend(): LimitRule? {
    // Any failure in the trial check is reported and treated as no trial, so the decision falls
    // back to preferences.
    val vipData = try {
        if (VipTrialProvider.sharedStore == null) {
            null
        } else {
            // Read into a local so checkAccess runs on a non-null store; if it became null
            // meanwhile, the throw ends in the catch below.
            val store = VipTrialProvider.sharedStore
                ?: throw IllegalStateException("VipTrialProvider.sharedStore must be set first, in CPApplication.onCreate()")
            store.checkAccess()
        }
    } catch (e: Exception) {
        DeviceInfo.notifyError("UsageManager", e) // 记录异常标签
        null
    }

    // A granted trial VIP gets the VIP rule without reading preferences.
    return if (vipData is VipAccessGranted) {
        VIP_GRANTED_USAGE
    } else {
        val dataStore = AppContextHolder.context.userPreferencesDataStore // 数据存储库
        val preferences = dataStore.data.first() // 首选项

        if (preferences.isVipExpired()) {
            // An accumulated trial allowance takes priority over the periodic config.
            if (preferences.hasTotalTrialUsage()) {
                DeviceInfo.notifyDebug("使用累计试用额度 totalTrialUsage=${preferences.totalTrialUsage}")
                UsageCountRule(
                    preferences.totalTrialUsage,
                    UsageType.USAGE_TYPE_TOTAL,
                    2
                )
            } else {
                DeviceInfo.notifyDebug("使用配置额度 unit=${preferences.config.unit} time=${preferences.config.time}")
                preferences.config.run {
                    // Example: TIME_UNIT_WEEK with time 5 gives UsageCountRule(5,
                    // USAGE_TYPE_WEEKLY, 3); any other unit gives null.
                    when (unit) {
                        TimeUnit.TIME_UNIT_DAY -> UsageCountRule(time, UsageType.USAGE_TYPE_DAILY, 0)
                        TimeUnit.TIME_UNIT_WEEK -> UsageCountRule(time, UsageType.USAGE_TYPE_WEEKLY, 3)
                        TimeUnit.TIME_UNIT_MONTH -> UsageCountRule(time, UsageType.USAGE_TYPE_MONTHLY, 1)
                        else -> null // 其他单位不返回额度
                    }
                }
            }
        } else {
            null
        }
    }
}

/**
 * The rule for a user with the ad-earned trial VIP: no limit while the trial lasts, then the
 * paid VIP decides (PaidVipRule).
 */
private val VIP_GRANTED_USAGE: LimitRule = PaidVipRule()

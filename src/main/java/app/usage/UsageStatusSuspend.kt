package app.usage

import app.config.getUserPreferencesDataStore2
import app.config.isVipExpired
import app.diagnostics.reportFailure
import app.log.AppLog
import app.main.ConfigUnit
import app.main.UsageType
import app.tracing.TraceLog
import app.vip.AdVipAccessHookProvider
import app.vip.VipAccessGranted
import kotlinx.coroutines.flow.first

/**
 * 获取用量和过期状态
 */
internal suspend fun usageStatusSuspend(): UsageCountRule? {
    // Any failure fetching VIP data is reported and treated as no grant, so stored quotas apply.
    val vipData = try {
        if (AdVipAccessHookProvider.sharedStore == null) {
            null
        } else {
            val store = AdVipAccessHookProvider.sharedStore
                ?: throw IllegalStateException("AdVipAccessHookProvider must be initialized first. Call AdVipAccessHookProvider.initialize(context) in Application.onCreate()")
            store.get()
        }
    } catch (e: Exception) {
        TraceLog.tag("UsageManager") // 记录异常标签
        reportFailure()
        null
    }

    // A granted VIP gets the fixed rule without reading preferences.
    return if (vipData is VipAccessGranted) {
        VIP_GRANTED_USAGE
    } else {
        val dataStore = getUserPreferencesDataStore2(AppContextHolder.context) // 数据存储库
        val preferences = dataStore.data.first() // 首选项

        // Null is returned unless the stored VIP is expired.
        if (preferences.isVipExpired()) {
            // A set total trial quota takes precedence over the periodic config quota.
            if (preferences.hasTotalTrialUsage()) {
                AppLog.v("使用累计试用额度 totalTrialUsage=${preferences.totalTrialUsage}")
                UsageCountRule(
                    preferences.totalTrialUsage,
                    UsageType.USAGE_TYPE_TOTAL,
                    2
                )
            } else {
                // time fills the same first argument as totalTrialUsage, and unit picks the
                // counting period.
                AppLog.v("使用配置额度 unit=${preferences.config.unit} time=${preferences.config.time}")
                preferences.config.run {
                    when (unit) {
                        ConfigUnit.DAY -> UsageCountRule(time, UsageType.USAGE_TYPE_DAILY, 0)
                        ConfigUnit.WEEK -> UsageCountRule(time, UsageType.USAGE_TYPE_WEEKLY, 3)
                        ConfigUnit.MONTH -> UsageCountRule(time, UsageType.USAGE_TYPE_MONTHLY, 1)
                        else -> null // 其他单位不返回额度
                    }
                }
            }
        } else {
            null
        }
    }
}

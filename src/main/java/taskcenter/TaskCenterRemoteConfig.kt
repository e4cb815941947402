/*
 * Copies task-center settings from a RemoteConfig into SharedPreferences, mostly the
 * "task_center_config" file, and hands the trial VIP and visibility policies to TaskCenterConfig
 * for storage. applyRemoteConfig is the entry point: it records a positive config version, then
 * runs the reward, daily-task, growth-task, entry-flag and availability steps in that fixed order.
 * Daily and growth tasks are checked entry by entry and rebuilt as JSON strings. If nothing valid
 * survives, the remote override is cleared; when the stored content changes, the cached task
 * fields on TaskCenterConfig are set to null. The last two functions are separate helpers, one for
 * parsing a key=value line and one for checking external storage state.
 */
package taskcenter

import android.app.Application
import android.content.Context
import android.os.Environment
import android.util.Log

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

import app.config.RemoteConfig
import app.config.PayType
import app.taskcenter.ResolvedTrialVipPolicy
import app.taskcenter.TaskCenterConfig
import app.taskcenter.TaskCenterVisibilityPolicy

/**
 * 任务中心远程配置管理
 */
object TaskCenterRemoteConfig {
    /**
     * 应用远程配置
     */
    fun applyRemoteConfig(
        application: Application,
        config: RemoteConfig
    ) {
        val context = application.applicationContext
        // All steps share one runCatching, so an exception in any step skips every later apply
        // call; the failure is only logged below and never rethrown to the caller.
        runCatching {
            // 保存配置版本
            val version = config.version?.takeIf { it.toInt() > 0 }
            // A version whose toInt() is zero or negative counts as missing: nothing is saved and
            // only a warning is logged, but the remaining steps still run.
            if (version != null) {
                val intValue = version.toInt()
                context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE).edit()
                    .putInt("task_center_remote_config_version", intValue).apply()
                Log.d("TaskCenterConfig", "远程任务中心配置版本: $intValue")
                Log.d("TaskCenterRemoteSync", "✓ 配置版本已保存: version=${intValue}")
            } else {
                Log.w("TaskCenterRemoteSync", "⚠ 配置版本无效或缺失: version=${config.version}")
            }
            
            // 应用各项配置
            applyRewardConfig(context, config)
            applyDailyTasks(context, config)
            applyGrowthTasks(context, config)
            applyEntryFlags(context, config)
            applyAvailability(context, config)
        }.onFailure {
            Log.e("TaskCenterRemoteSync", "应用远程任务中心配置失败", it)
        }
    }
    
    /**
     * 应用入口配置
     * 
     * 字段存在时写入，不存在时保持原值
     */
    fun applyEntryFlags(context: Context, config: RemoteConfig) {
        // Without a banners object the function returns before any write. Each flag that is
        // present gets its own edit() and apply(), so one flag can be updated while the other
        // keeps its old value.
        val banner = config.banners ?: return
        
        banner.taskCenterBottom?.let { enabled ->
            context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE).edit()
                .putBoolean("task_center_bottom_banner_enabled", enabled).apply()
            Log.d("TaskCenterConfig", "底部Banner状态已更新: $enabled")
        }
        
        banner.homeDrawerEntry?.let { enabled ->
            context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE).edit()
                .putBoolean("task_center_drawer_entry_enabled", enabled).apply()
            Log.d("TaskCenterConfig", "抽屉任务入口状态: $enabled")
        }
    }
    
    /**
     * 应用每日任务配置
     * 
     * 若 tasks 字段不存在、为空或没有有效任务，清除远程覆盖
     */
    fun applyDailyTasks(context: Context, config: RemoteConfig) {
        val tasks = config.tasks
        
        // 回退逻辑：tasks 字段不存在或为空时，清除远程覆盖
        if (tasks.isNullOrEmpty()) {
            TaskCenterConfig.clearDailyTasks(context)
            return
        }
        
        val itemsArray = JSONArray()
        // A task is dropped if its id or title is blank, its requiredProgress is zero or less, or
        // it has no usable reward. For example, tasks with requiredProgress 5, 0 and 3 give at
        // most two entries.
        tasks.forEach { item ->
            val id = item.id
            val title = item.title
            if (id.isBlank() || title.isBlank()) {
                return@forEach
            }
            val requiredProgress = item.requiredProgress
            if (requiredProgress <= 0) {
                return@forEach
            }
            val reward = item.reward
            // 仅支持 duration 与 count 两种奖励类型
            var rewardObj: JSONObject? = null
            if (reward != null && !reward.type.isBlank()) {
                // Matching ignores case through Locale.ROOT, so "Duration" and "COUNT" are
                // accepted. Any other type leaves rewardObj null, and the task is skipped below.
                when (reward.type.lowercase(Locale.ROOT)) {
                    "duration" -> {
                        val hours = reward.hours
                        if (hours != null && hours > 0) {
                            rewardObj = JSONObject().apply {
                                put("type", "duration")
                                put("hours", hours)
                            }
                        }
                    }
                    "count" -> {
                        // A count reward needs a non-blank featureId and a positive amount. A
                        // duration reward needs only positive hours, and it stores no featureId.
                        val featureId = reward.featureId?.takeIf { !it.isBlank() }
                        if (featureId != null) {
                            val amount = reward.amount
                            if (amount != null && amount > 0) {
                                rewardObj = JSONObject().apply {
                                    put("type", "count")
                                    put("featureId", featureId)
                                    put("amount", amount)
                                }
                            }
                        }
                    }
                }
            }
            if (rewardObj == null) {
                return@forEach
            }
            itemsArray.put(
                JSONObject().apply {
                    put("id", id)
                    put("title", title)
                    // When description is null, org.json drops the key instead of writing a null
                    // value, so the stored entry has no description field.
                    put("description", item.description)
                    put("requiredProgress", requiredProgress)
                    put("reward", rewardObj)
                }
            )
        }
        // An empty array becomes null here, so an input list where every task was filtered out
        // clears the override, exactly as a missing or empty list does.
        val payload = if (itemsArray.length() > 0) itemsArray.toString() else null
        
        // 回退逻辑：解析后若无有效任务，清除远程覆盖
        if (payload == null) {
            TaskCenterConfig.clearDailyTasks(context)
            return
        }
        
        // 保存远程版本号（转换为字符串用于存储）
        val version = config.version?.toString() ?: ""
                
        val sharedPreferences = context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE)
        val existingJson = sharedPreferences.getString("task_center_daily_tasks_json", null)
        val existingVersion = sharedPreferences.getString("task_center_daily_tasks_version", null)
        // 内容与版本号均未变化时跳过写入
        if (existingJson != payload || existingVersion != version) {
            sharedPreferences.edit()
                .putString("task_center_daily_tasks_json", payload)
                .putString("task_center_daily_tasks_version", version)
                .apply()
            TaskCenterConfig.dailyTasks = null
            TaskCenterConfig.dailyTasksJson = null
            Log.d("TaskCenterConfig", "任务中心配置已更新: version=$version length=${payload.length}")
        }
        // The size logged here is the raw input count, not the number of tasks that passed
        // validation.
        Log.d("TaskCenterRemoteSync", "写入远程每日任务 version=$version size=${tasks.size}")
    }
    
    /**
     * 应用成长任务配置
     * 
     * 若 growthTask 字段不存在或无效，清除远程覆盖
     */
    fun applyGrowthTasks(context: Context, config: RemoteConfig) {
        val growth = config.growthTask
        
        // 回退逻辑：growthTask 字段不存在时，清除远程覆盖
        if (growth == null) {
            TaskCenterConfig.clearGrowthTask(context)
            return
        }
        
        val id = growth.id
        val title = growth.title
        // A blank id or title makes the payload null, which clears the stored growth task just as
        // a missing growthTask does.
        val payload = if (!id.isBlank() && !title.isBlank()) {
            JSONObject().apply {
                put("id", id)
                put("title", title)
                put("description", growth.description)
                // maxRewardHours is written as an Int only when its toInt() is positive; otherwise
                // the key is left out.
                growth.maxRewardHours?.takeIf { it.toInt() > 0 }?.let { put("maxRewardHours", it.toInt()) }
                growth.curve?.let { curveConfig ->
                    val stages = curveConfig.stages
                    if (stages.isNotEmpty()) {
                        val stageArray = JSONArray()
                        stages.forEach { stage ->
                            if (stage.stage > 0 && stage.hours > 0) {
                                stageArray.put(
                                    JSONObject().apply {
                                        put("stage", stage.stage)
                                        put("hours", stage.hours)
                                    }
                                )
                            }
                        }
                        if (stageArray.length() > 0) {
                            put(
                                "curve",
                                JSONObject().apply {
                                    put("stages", stageArray)
                                }
                            )
                        }
                    }
                }
            }.toString()
        } else {
            null
        }
        
        // 回退逻辑：解析后若无有效数据，清除远程覆盖
        if (payload == null) {
            TaskCenterConfig.clearGrowthTask(context)
            return
        }
        
        val version = config.version?.toString() ?: ""
                
        val sharedPreferences = context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE)
        // Unlike the daily tasks, only the stored JSON is compared here. A new version with
        // unchanged content neither rewrites the stored version nor clears the cached growth task.
        val editor = sharedPreferences.edit()
        if (payload.isBlank()) {
            editor.remove("task_center_growth_task_json").remove("task_center_growth_task_version").apply()
            TaskCenterConfig.growthTask = null
            TaskCenterConfig.growthTaskJson = null
            Log.d("TaskCenterConfig", "成长任务配置为空，已回退默认模板")
        } else if (sharedPreferences.getString("task_center_growth_task_json", null) != payload) {
            // 内容未变化时跳过写入
            editor.putString("task_center_growth_task_json", payload)
                .putString("task_center_growth_task_version", version)
                .apply()
            TaskCenterConfig.growthTask = null
            TaskCenterConfig.growthTaskJson = null
            Log.d("TaskCenterConfig", "成长任务配置更新 version=$version length=${payload.length}")
        }
        Log.d("TaskCenterRemoteSync", "写入成长任务配置 version=$version")
    }
    
    /**
     * 应用可用性配置
     */
    fun applyAvailability(context: Context, config: RemoteConfig) {
        // Without taskCenterOptions nothing in this function runs, including the visibility
        // policy. The master switch is the only value written to the separate
        // "task_center_availability" file.
        val options = config.taskCenterOptions ?: return
        
        // 应用总开关
        options.taskCenterEnabled?.let { enabled ->
            context.getSharedPreferences("task_center_availability", Context.MODE_PRIVATE).edit()
                .putBoolean("task_center_enabled", enabled).apply()
        }
        
        // 应用调试重置能力
        options.allowDebugReset?.let { allow ->
            context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE).edit()
                .putBoolean("task_center_debug_reset_allowed", allow).apply()
            Log.d("TaskCenterConfig", "Debug 重置能力: $allow")
        }
        
        val groupConfig = options.groupFilter
        // Both group bounds are clamped to 1..10 and then swapped if they are reversed. For
        // example, min 0 and max 15 become 1 and 10, while min 8 and max 3 become 3 and 8.
        val minGroup = groupConfig?.min?.toInt()?.coerceIn(1, 10)
        val maxGroup = groupConfig?.max?.toInt()?.coerceIn(1, 10)
        // 最小值大于最大值时交换两者
        val normalizedMin = if (minGroup != null && maxGroup != null && minGroup > maxGroup) maxGroup else minGroup
        val normalizedMax = if (minGroup != null && maxGroup != null && minGroup > maxGroup) minGroup else maxGroup
        val visibilityConfig = options.drawerEntryPolicy
        // Version bounds that are zero or negative are treated as absent, so they cannot stop a
        // policy from being null.
        val minConfigVersion = visibilityConfig?.minConfigVersion?.takeIf { it > 0 }
        val maxConfigVersion = visibilityConfig?.maxConfigVersion?.takeIf { it > 0 }
        val minAppVersion = visibilityConfig?.minAppVersion?.takeIf { it > 0 }
        val maxAppVersion = visibilityConfig?.maxAppVersion?.takeIf { it > 0 }
        
        // When all six bounds are null, null is stored instead of an empty
        // TaskCenterVisibilityPolicy.
        if (
            normalizedMin == null &&
            normalizedMax == null &&
            minConfigVersion == null &&
            maxConfigVersion == null &&
            minAppVersion == null &&
            maxAppVersion == null
        ) {
            TaskCenterConfig.storeVisibilityConfig(context, null)
        } else {
            val policy = TaskCenterVisibilityPolicy(
                minGroup = normalizedMin,
                maxGroup = normalizedMax,
                minConfigVersion = minConfigVersion,
                maxConfigVersion = maxConfigVersion,
                minDrawerEntryAppVersion = minAppVersion,
                maxDrawerEntryAppVersion = maxAppVersion
            )
            TaskCenterConfig.storeVisibilityConfig(context, policy)
        }
    }
    
    /**
     * 应用奖励配置
     * 
     * 时长或单位无效时清除已保存的试用会员策略
     */
    fun applyRewardConfig(context: Context, config: RemoteConfig) {
        val trialPolicyFromConfig = config.trialVipPolicy
        // 优先使用 trialVipPolicy 中的字段，若缺失则使用 RemoteConfig 根级字段
        val durationValue = trialPolicyFromConfig?.time ?: config.time
        val durationUnit = trialPolicyFromConfig?.unit ?: config.unit
        val payTypes = trialPolicyFromConfig?.payType ?: config.payType
        val giftConfig = trialPolicyFromConfig?.gift ?: config.gift
        val activityConfig = trialPolicyFromConfig?.activity ?: config.activity
        
        // A policy is built only with a positive duration and a non-null unit. Missing pay types
        // become an empty list, while gift and activity may stay null.
        val resolvedPolicy = if (durationValue != null && durationValue > 0 && durationUnit != null) {
            val pays = payTypes ?: emptyList()
            ResolvedTrialVipPolicy(
                time = durationValue,
                unit = durationUnit,
                payTypes = pays,
                gift = giftConfig,
                activity = activityConfig
            )
        } else {
            null
        }
        
        if (resolvedPolicy == null) {
            TaskCenterConfig.storeTrialVipPolicy(context, null)
        } else {
            val json = JSONObject().apply {
                put("time", resolvedPolicy.time)
                // The unit is stored as its enum name in lower case, so a constant named Day would
                // be written as "day".
                put("unit", resolvedPolicy.unit.name.lowercase(Locale.ROOT))
                val payArray = JSONArray()
                resolvedPolicy.payTypes.forEach { payType ->
                    val payLabel = when (payType) {
                        PayType.Wechat -> "wechatpay"
                        PayType.Alipay -> "alipay"
                    }
                    payArray.put(payLabel)
                }
                put("payType", payArray)
                // Gift and activity objects are added only when present, so consumers must accept
                // JSON without these keys.
                resolvedPolicy.gift?.let { gift ->
                    put("gift", JSONObject().apply {
                        put("message", gift.message)
                        put("time", gift.time)
                    })
                }
                resolvedPolicy.activity?.let { activity ->
                    put("activity", JSONObject().apply {
                        put("title", activity.title)
                        put("url", activity.url)
                    })
                }
            }.toString()
            TaskCenterConfig.storeTrialVipPolicy(context, json)
        }
    }
    
    /**
     * Splits the line on "=" and returns the second piece with all double quotes removed. For
     * example, name="abc" returns abc, a=b=c returns b, and key= returns null because the trailing
     * empty piece is dropped.
     */
    fun extractValue(line: String): String? {
        // 与 Java 的 String.split 一致，丢弃末尾的空串
        val parts = line.split("=").dropLastWhile { it.isEmpty() }
        if (parts.size > 1) {
            var value = parts[1]
            if (value.contains("\"")) {
                value = value.replace("\"", "")
            }
            return value
        }
        return null
    }
    
    /**
     * Returns true only when the state is mounted or mounted read-only and the storage directory
     * is non-null; a null or empty state returns false.
     */
    fun isExternalStorageAvailable(): Boolean {
        var state = Environment.getExternalStorageState()
        if (state == null || state.isEmpty()) return false
        if (Environment.MEDIA_MOUNTED != state && Environment.MEDIA_MOUNTED_READ_ONLY != state) return false
        return Environment.getExternalStorageDirectory() != null
    }
}

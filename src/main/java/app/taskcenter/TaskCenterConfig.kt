/*
 * Keeps task center settings in one private SharedPreferences file, alongside volatile in-memory
 * caches for the daily tasks, the growth task rule and a watched-ad StateFlow. The parse methods
 * turn JSON strings into task models; they drop invalid entries or fall back to defaults rather
 * than failing on missing fields. The watched-ad flag is loaded lazily, so observers of the flow
 * see null until hasWatchedAd or markOldUser first runs. The store and clear methods write through
 * apply, so disk writes finish asynchronously while in-memory changes take effect at once.
 */
package app.taskcenter

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.common.RewardCurveParser
import app.growth.DurationReward
import app.growth.CountReward
import app.growth.GrowthTaskRule
import app.growth.Task
import app.growth.TaskDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * 任务中心配置
 */
internal object TaskCenterConfig {

    /**
     * Every method here opens this same file in private mode, so all keys below share one
     * preferences store.
     */
    private const val PREFS_NAME = "task_center_config"
    private const val KEY_TASK_CENTER_HAS_WATCHED_AD = "task_center_has_watched_ad"
    private const val KEY_DAILY_TASKS_JSON = "task_center_daily_tasks_json"
    private const val KEY_DAILY_TASKS_VERSION = "task_center_daily_tasks_version"
    private const val KEY_GROWTH_TASK_JSON = "task_center_growth_task_json"
    private const val KEY_GROWTH_TASK_VERSION = "task_center_growth_task_version"
    private const val KEY_TRIAL_VIP_JSON = "task_center_trial_vip_json"
    private const val KEY_MIN_GROUP = "task_center_visibility_group_min"
    private const val KEY_MAX_GROUP = "task_center_visibility_group_max"
    private const val KEY_MIN_CONFIG_VERSION = "task_center_visibility_config_version_min"
    private const val KEY_MAX_CONFIG_VERSION = "task_center_visibility_config_version_max"
    private const val KEY_MIN_DRAWER_ENTRY_APP_VERSION = "task_center_drawer_entry_min_app_version"
    private const val KEY_MAX_DRAWER_ENTRY_APP_VERSION = "task_center_drawer_entry_max_app_version"
    // 旧版分组字段，仅在更新曝光策略时清理
    private const val KEY_LEGACY_MIN_GROUP = "task_center_group_filter_min"
    private const val KEY_LEGACY_MAX_GROUP = "task_center_group_filter_max"

    /**
     * The raw JSON and its parsed form are kept side by side; Volatile makes a value written on
     * one thread visible to readers on others.
     */
    @Volatile
    internal var dailyTasksJson: String? = null

    @Volatile
    internal var dailyTasks: ArrayList<Task>? = null

    @Volatile
    internal var growthTaskJson: String? = null

    @Volatile
    internal var growthTask: GrowthTaskRule? = null

    /**
     * Null means the flag has not yet been read from preferences, and ensureWatchedAdLoaded uses
     * that null as its load-once marker.
     */
    val watchedAd = MutableStateFlow<Boolean?>(null)

    /**
     * Removes the stored JSON and its version key and drops both in-memory copies, leaving callers
     * to fall back to local templates.
     */
    internal fun clearDailyTasks(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .remove(KEY_DAILY_TASKS_JSON)
            .remove(KEY_DAILY_TASKS_VERSION)
            .apply()
        TaskCenterConfig.dailyTasksJson = null
        TaskCenterConfig.dailyTasks = null
        Log.d("TaskCenterConfig", "任务中心配置已清空，回退至本地模板")
    }

    /**
     * Same pattern as clearDailyTasks, applied to the growth task keys and caches.
     */
    internal fun clearGrowthTask(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .remove(KEY_GROWTH_TASK_JSON)
            .remove(KEY_GROWTH_TASK_VERSION)
            .apply()
        TaskCenterConfig.growthTaskJson = null
        TaskCenterConfig.growthTask = null
        Log.d("TaskCenterConfig", "成长任务配置已清空")
    }

    /**
     * Reads preferences only while the flow still holds null; a missing key loads as false, which
     * also ends lazy loading because the value is then non-null.
     */
    private fun ensureWatchedAdLoaded(context: Context) {
        if (TaskCenterConfig.watchedAd.value != null) {
            return
        }
        val stored = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_TASK_CENTER_HAS_WATCHED_AD, false)
        TaskCenterConfig.watchedAd.value = stored
    }

    /**
     * Triggers the lazy load first, then counts only true as watched.
     */
    fun hasWatchedAd(context: Context): Boolean {
        ensureWatchedAdLoaded(context)
        return TaskCenterConfig.watchedAd.value == true
    }

    /**
     * Returns null when id or title is blank, and the JSONObject constructor throws on malformed
     * input. A maxRewardHours that is missing or not above zero falls back to the default, so -5
     * becomes defaults.maxRewardHours. The curve object is re-serialized to a string for
     * RewardCurveParser; without a curve object, the default curve is used.
     */
    internal fun parseGrowthTask(json: String): GrowthTaskRule? {
        val root = JSONObject(json)
        val id = root.optString("id").takeIf { it.isNotBlank() } ?: return null
        val title = root.optString("title").takeIf { it.isNotBlank() } ?: return null
        val description = root.optString("description").takeIf { it != null } ?: ""
        val defaults = TaskDefaults.defaultGrowthConfig
        val maxRewardHours =
            (root.optInt("maxRewardHours", defaults.maxRewardHours)).takeIf { it > 0 } ?: defaults.maxRewardHours
        val curveJson = root.optJSONObject("curve")?.toString()
        val curve = curveJson?.let { RewardCurveParser.parse(it) } ?: defaults.defaultRewardCurve
        return GrowthTaskRule(
            id = id,
            title = title,
            description = description,
            maxRewardHours = maxRewardHours,
            defaultRewardCurve = curve
        )
    }

    /**
     * Keeps array order. It skips any element that is not an object, has a blank id or title, has
     * requiredProgress of 0 or below, or has no usable reward. An empty array yields an empty
     * list, and a malformed top-level string makes JSONArray throw.
     */
    internal fun parseDailyTasks(json: String): ArrayList<Task> {
        val array = JSONArray(json)
        val tasks = ArrayList<Task>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val id = obj.optString("id").takeIf { it.isNotBlank() } ?: continue
            val title = obj.optString("title").takeIf { it.isNotBlank() } ?: continue
            val description = obj.optString("description").takeIf { it != null } ?: ""
            val requiredProgress = obj.optInt("requiredProgress", 0)
            if (requiredProgress <= 0) continue
            val rewardJson = obj.optJSONObject("reward") ?: continue
            // The type is matched case-insensitively. Duration needs hours above 0; count needs a
            // non-blank featureId and an amount above 0. For example, type Count with amount 0
            // yields null, and the task is skipped.
            val reward = when (rewardJson.optString("type").lowercase()) {
                "duration" -> {
                    val hours = rewardJson.optInt("hours", 0)
                    if (hours > 0) DurationReward(hours) else null
                }
                "count" -> {
                    val featureId = rewardJson.optString("featureId")
                    val amount = rewardJson.optInt("amount", 0)
                    if (featureId.isBlank() || amount <= 0) null else CountReward(featureId, amount)
                }
                else -> null
            } ?: continue
            tasks.add(
                Task(
                    id = id,
                    title = title,
                    description = description,
                    requiredProgress = requiredProgress,
                    reward = reward
                )
            )
        }
        return tasks
    }

    /**
     * Int.MIN_VALUE serves as the absent marker, so a stored Int.MIN_VALUE also reads back as
     * null.
     */
    private fun readOptionalInt(prefs: SharedPreferences, key: String): Int? {
        val value = prefs.getInt(key, Int.MIN_VALUE)
        return if (value == Int.MIN_VALUE) null else value
    }

    /**
     * The stored visibility policy; a bound that was never stored is null.
     */
    fun readVisibilityConfig(context: Context): TaskCenterVisibilityPolicy {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return TaskCenterVisibilityPolicy(
            readOptionalInt(prefs, KEY_MIN_GROUP),
            readOptionalInt(prefs, KEY_MAX_GROUP),
            readOptionalInt(prefs, KEY_MIN_CONFIG_VERSION),
            readOptionalInt(prefs, KEY_MAX_CONFIG_VERSION),
            readOptionalInt(prefs, KEY_MIN_DRAWER_ENTRY_APP_VERSION),
            readOptionalInt(prefs, KEY_MAX_DRAWER_ENTRY_APP_VERSION),
        )
    }

    /**
     * Null or blank JSON removes the stored policy. If the identical string is already stored, the
     * write is skipped, so repeated calls with the same payload do no disk work.
     */
    fun storeTrialVipPolicy(context: Context, json: String?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val existing = json?.takeIf { it.isNotBlank() }
        if (existing == null) {
            prefs.edit().remove(KEY_TRIAL_VIP_JSON).apply()
            Log.d("TaskCenterConfig", "体验 VIP 策略为空，已清理")
            return
        }
        if (prefs.getString(KEY_TRIAL_VIP_JSON, null) == existing) return
        prefs.edit().putString(KEY_TRIAL_VIP_JSON, existing).apply()
        Log.d("TaskCenterConfig", "体验 VIP 策略更新 length=${existing.length}")
    }

    /**
     * A null policy removes every bound. Otherwise each bound is written when it is non-null and
     * removed when it is null, so the stored keys mirror the policy field by field. Both branches
     * remove the legacy group keys, and every edit lands in a single apply.
     */
    fun storeVisibilityConfig(context: Context, config: TaskCenterVisibilityPolicy?) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        if (config == null) {
            editor.remove(KEY_MIN_GROUP)
                .remove(KEY_MAX_GROUP)
                .remove(KEY_MIN_CONFIG_VERSION)
                .remove(KEY_MAX_CONFIG_VERSION)
                .remove(KEY_MIN_DRAWER_ENTRY_APP_VERSION)
                .remove(KEY_MAX_DRAWER_ENTRY_APP_VERSION)
                // 清理旧版分组 key
                .remove(KEY_LEGACY_MIN_GROUP)
                .remove(KEY_LEGACY_MAX_GROUP)
        } else {
            val min = config.minGroup
            if (min == null || editor.putInt(KEY_MIN_GROUP, min) == null) {
                editor.remove(KEY_MIN_GROUP)
            }
            val max = config.maxGroup
            if (max == null || editor.putInt(KEY_MAX_GROUP, max) == null) {
                editor.remove(KEY_MAX_GROUP)
            }
            val minVersion = config.minConfigVersion
            if (minVersion == null || editor.putInt(KEY_MIN_CONFIG_VERSION, minVersion) == null) {
                editor.remove(KEY_MIN_CONFIG_VERSION)
            }
            val maxVersion = config.maxConfigVersion
            if (maxVersion == null || editor.putInt(KEY_MAX_CONFIG_VERSION, maxVersion) == null) {
                editor.remove(KEY_MAX_CONFIG_VERSION)
            }
            val minDrawerEntryAppVersion = config.minDrawerEntryAppVersion
            if (minDrawerEntryAppVersion == null || editor.putInt(KEY_MIN_DRAWER_ENTRY_APP_VERSION, minDrawerEntryAppVersion) == null) {
                editor.remove(KEY_MIN_DRAWER_ENTRY_APP_VERSION)
            }
            val maxDrawerEntryAppVersion = config.maxDrawerEntryAppVersion
            if (maxDrawerEntryAppVersion == null || editor.putInt(KEY_MAX_DRAWER_ENTRY_APP_VERSION, maxDrawerEntryAppVersion) == null) {
                editor.remove(KEY_MAX_DRAWER_ENTRY_APP_VERSION)
            }
            // 写新字段时一并清理旧版分组字段
            editor.remove(KEY_LEGACY_MIN_GROUP)
                .remove(KEY_LEGACY_MAX_GROUP)
        }
        editor.apply()
        Log.d("TaskCenterConfig", "任务中心曝光策略更新: $config")
    }

    /**
     * Loading first guarantees the flow is non-null before the comparison below. The flag is
     * persisted as true, and the flow is set only when it does not already hold true.
     */
    fun markOldUser(context: Context) {
        ensureWatchedAdLoaded(context)
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.edit()
            .putBoolean(KEY_TASK_CENTER_HAS_WATCHED_AD, true)
            .apply()
        if (TaskCenterConfig.watchedAd.value != true) {
            TaskCenterConfig.watchedAd.value = true
        }
        Log.d("TaskCenterConfig", "任务中心老用户标记: true")
    }
}

/*
 * Decides whether the task center is shown by checking three numbers against optional bounds from
 * the visibility config: the user's group, the stored remote config version (0 if never stored)
 * and the installed app version.
 */
package app.user

import android.content.Context
import android.os.Build
import app.taskcenter.TaskCenterConfig
import com.garmerex.creation.carsicknessprevention.UserPreferences

/**
 * 任务中心灰度检查：用户分组、远程配置版本、应用版本须落在已保存的曝光策略范围内。
 * A bound that was never stored lets every value through.
 */
fun isTaskCenterOpen(context: Context, preferences: UserPreferences): Boolean {
    val policy = TaskCenterConfig.readVisibilityConfig(context)
    val configVersion = context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE)
        .getInt("task_center_remote_config_version", 0)
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // longVersionCode exists from API 28. toInt keeps its low 32 bits, which hold versionCode.
    val appVersion = if (Build.VERSION.SDK_INT >= 28) info.longVersionCode.toInt() else @Suppress("DEPRECATION") info.versionCode
    return inRange(preferences.user.group, policy.minGroup, policy.maxGroup) &&
        inRange(configVersion, policy.minConfigVersion, policy.maxConfigVersion) &&
        inRange(appVersion, policy.minDrawerEntryAppVersion, policy.maxDrawerEntryAppVersion)
}

/**
 * Both bounds are inclusive: with min 3 and max 5, the values 3 and 5 pass and 6 fails.
 */
private fun inRange(value: Int, min: Int?, max: Int?): Boolean =
    (min == null || value >= min) && (max == null || value <= max)

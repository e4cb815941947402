/*
 * Turns a numeric menu index into a screen launch from the given Activity. Most indexes open an
 * in-app web page through WebViewActivity.start with a title and an address. Index 5 opens
 * TaskCenterActivity after two checks, and any other index opens a guide page with the device
 * brand in the query. The class is a () -> Unit, so an instance can be passed directly as a click
 * handler, and nothing runs until invoke is called.
 */
package app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.user.isTaskCenterOpen
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.WebViewActivity
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterActivity
import kotlinx.coroutines.runBlocking
import app.taskcenter.ReadAppDataStoreCoroutine
import kotlin.coroutines.EmptyCoroutineContext

class ActivityNavigationAction(
    private val activity: Activity,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 ->
                WebViewActivity.start(activity, "用户协议", "https://app.example/vip_agreement.html")

            1 ->
                WebViewActivity.start(activity, "隐私政策", "https://app.example/private_agreement.html")

            2 ->
                WebViewActivity.start(activity, "用户协议", "https://app.example/vip_agreement.html")

            3 ->
                WebViewActivity.start(activity, "用户协议", "https://app.example/vip_agreement.html")

            4 ->
                WebViewActivity.start(activity, "隐私政策", "https://app.example/private_agreement.html")

            // Two checks run in order, and each one shows a short toast and returns without
            // navigating if it fails: a local flag first, then a per-user check against the stored
            // preferences.
            5 -> {
                // The task center may be switched off, or closed to the current user
                if (!activity.getSharedPreferences("task_center_availability", Context.MODE_PRIVATE)
                        .getBoolean("task_center_enabled", true)
                ) {
                    // The flag reads as true when the key was never written, so only a stored
                    // false blocks the task center at this point.
                    Toast.makeText(activity, "任务中心暂不可用，请稍后再试", Toast.LENGTH_SHORT).show()
                    return
                }
                // runBlocking holds the calling thread, which for a click is the UI thread, until
                // ReadAppDataStoreCoroutine returns the preferences.
                val preferences: UserPreferences =
                    runBlocking(EmptyCoroutineContext) { ReadAppDataStoreCoroutine(activity)() }
                if (!isTaskCenterOpen(activity, preferences)) {
                    Toast.makeText(activity, "任务中心暂未向当前用户开放", Toast.LENGTH_SHORT).show()
                    return
                }
                activity.startActivity(Intent(activity, TaskCenterActivity::class.java))
            }

            else ->
                WebViewActivity.start(activity, "使用指南", "https://app.example/app/api/index/guide?brand=${Build.BRAND}")
        }
    }
}

/*
 * Hosts the task center screen. It checks a stored availability switch and then whether the center
 * is open for this user, and finishes with a toast if either check fails, before any ad client
 * exists or content is set. The reward ad client is released and rebuilt around the user leaving
 * the app, and released on destroy.
 */
package com.garmerex.creation.carsicknessprevention.feature.task

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import kotlinx.coroutines.flow.first
import app.config.userPreferencesDataStore
import app.taskcenter.TaskCenterContentLambda
import app.user.isTaskCenterOpen
import kotlinx.coroutines.runBlocking

/**
 * 任务中心 Activity
 */
class TaskCenterActivity : ComponentActivity() {

    internal val viewModel: TaskCenterViewModel by viewModels {
        TaskCenterViewModel.factory(applicationContext)
    }

    // 离开页面时未在加载广告，则暂停时释放广告客户端，恢复时重新初始化
    private var pendingRestore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. 远程开关检查
        val prefs = getSharedPreferences("task_center_availability", MODE_PRIVATE)
        // A missing key reads as true, so the screen opens unless the switch was stored as false.
        val isTaskCenterEnabled = prefs.getBoolean("task_center_enabled", true)
        if (!isTaskCenterEnabled) {
            Toast.makeText(this, "任务中心暂不可用，请稍后重试", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // 2. 灰度检查
        val userPreferences = runBlocking { userPreferencesDataStore.data.first() }
        if (!isTaskCenterOpen(this, userPreferences)) {
            Toast.makeText(this, "任务中心暂未向当前用户开放", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // 3. 正常流程
        viewModel.initAds()
        setContent {
            TaskCenterContentLambda(1, this).invoke()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.releaseAds()
    }

    override fun onPause() {
        super.onPause()
        if (pendingRestore) {
            viewModel.releaseAds()
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRestore) {
            viewModel.initAds()
            pendingRestore = false
        }
    }

    /**
     * onUserLeaveHint runs before onPause, so the flag is set in time. For example, pressing Home
     * while no ad loads gives true, onPause releases the client, and the next onResume rebuilds it
     * and clears the flag.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val state = viewModel.readableState.value
        pendingRestore = !state.isLoadingAd
    }
}

package com.garmerex.creation.carsicknessprevention.feature.task

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ad.state.AdStateStore
import app.ad.state.AdStateStoreHolder
import app.ad.state.SetDailyProgressSuspend
import app.ad.state.SetGrowthTaskSuspend
import app.ad.state.UpsertTaskSuspend
import app.growth.ClaimStatus
import app.growth.TaskCategory
import app.growth.TaskDefaults
import app.reward.RewardAdBridge
import app.reward.RewardAdManager
import app.reward.RewardCallback
import app.taskcenter.AdWatchCallback
import app.taskcenter.TaskCenterConfig
import app.taskcenter.TaskCenterVisibilityPolicy
import rewardad.RewardAdCallbackAdapter
import rewardhandler.RewardHandler
import java.lang.ref.WeakReference
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.dailyAdProgressSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.growthTaskSnapshot
import com.garmerex.creation.carsicknessprevention.ad.core.storage.taskProgressSnapshot
import growthtask.TaskCenterRepositoryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class TaskCenterActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = AdStateStoreHolder.getOrCreateStore(app) as AdStateStore
    private var scenario: ActivityScenario<TaskCenterActivity>? = null
    private val hour = 3_600_000L

    // The ad state lives in a process-wide DataStore: every test starts from an empty one.
    @Before fun clearAdState() {
        runBlocking { store.dataStore.updateData { AdStateProto.getDefaultInstance() } }
        TaskCenterRepositoryHolder.instance = null
    }

    @After fun close() {
        scenario?.close()
    }

    private fun open() {
        scenario = ActivityScenario.launch(TaskCenterActivity::class.java)
        waitFor("(0/3)")
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun trialEnd() = runBlocking { store.readSnapshot() }?.expireTimeMillis ?: 0L

    @Test fun watchedAdCompletesDailyTaskWhoseClaimExtendsTrialOnce() {
        open()
        compose.onAllNodesWithText("做任务")[0].performClick()
        // One rewarded ad moves every daily task by one.
        waitFor("(1/1)")
        compose.onNodeWithText("(1/3)").assertExists()
        waitFor("领奖励")
        compose.onNodeWithText("领奖励").performClick()
        waitFor("✓ 已领取")
        assertEquals("恭喜获得 1 小时体验会员！", ShadowToast.getTextOfLatestToast())
        assertTrue(trialEnd() in System.currentTimeMillis() + hour - 60_000..System.currentTimeMillis() + hour)
        // The trial card shows the new end, and with a reward in the history the bottom banner
        // (with its refresh button) is shown.
        waitFor("有效期至")
        compose.onNodeWithContentDescription("刷新").assertExists()
        val manager = TaskCenterRepositoryHolder.instance!!
        assertEquals(ClaimStatus.ALREADY_CLAIMED, runBlocking { manager.claimTaskReward(TaskDefaults.defaultDailyTasks[0]) })

        // The same watch raised the growth stage; its claim stacks onto the running trial.
        compose.onNodeWithText("去看看", substring = true).performClick()
        waitFor("领取 1 小时")
        compose.onNodeWithText("领取 1 小时").performClick()
        waitFor("暂无可领取")
        assertTrue(trialEnd() > System.currentTimeMillis() + 2 * hour - 60_000)
        compose.onNodeWithText("奖励记录").performClick()
        waitFor("+1 小时体验会员")
        val history = runBlocking { manager.loadRewardRecords() }
        assertEquals(listOf(TaskCategory.GROWTH, TaskCategory.DAILY), history.map { it.category })
    }

    @Test fun progressFromAnEarlierDayIsResetOnFirstUse() {
        runBlocking {
            SetDailyProgressSuspend(store, dailyAdProgressSnapshot { date = "20240101"; totalWatchedCount = 5 })()
            UpsertTaskSuspend(store, taskProgressSnapshot { taskId = "daily_watch_1"; currentProgress = 1; claimed = true })()
        }
        open()
        assertEquals(3, compose.onAllNodesWithText("做任务").fetchSemanticsNodes().size)
    }

    @Test fun growthStageDecaysOnceADayAndClaimsTheCurve() {
        val dayAgo = System.currentTimeMillis() - 25 * hour
        runBlocking {
            SetGrowthTaskSuspend(store, growthTaskSnapshot {
                taskId = "growth_watch"; currentStage = 7; lifetimeWatchCount = 7
                lastWatchMillis = dayAgo; lastDecayBaseMillis = dayAgo
            })()
        }
        open()
        compose.onNodeWithText("去看看", substring = true).performClick()
        // Stage 7 steps down to the next lower threshold, 3, and later loads keep it there.
        waitFor("当前 Lv.3")
        assertEquals(3, runBlocking { TaskCenterRepositoryHolder.instance!!.getGrowthState() }.currentStage)
        // Stages 1-3 are worth 1 + 1 + 2 hours.
        compose.onNodeWithText("领取 4 小时").performClick()
        waitFor("暂无可领取")
        assertEquals("恭喜获得 4 小时体验会员！", ShadowToast.getTextOfLatestToast())
        assertTrue(trialEnd() > System.currentTimeMillis() + 4 * hour - 60_000)
    }

    @Test fun helpSheetAndDebugActionsResetTheDayAndClearAllTaskData() {
        app.getSharedPreferences("task_center_config", Context.MODE_PRIVATE).edit()
            .putBoolean("task_center_bottom_banner_enabled", false).commit()
        open()
        compose.onNodeWithContentDescription("任务帮助").performClick()
        waitFor("每日任务在每天 0 点重置")
        compose.onNodeWithText("我知道了").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("我知道了").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodesWithText("做任务")[0].performClick()
        waitFor("(1/1)")
        compose.onNodeWithContentDescription("模拟凌晨重置").performClick()
        compose.onNodeWithText("确定").performClick()
        waitFor("(0/1)")
        assertEquals("已模拟每日重置", ShadowToast.getTextOfLatestToast())
        // The day is reset, the growth stage of the watch is not; clearing all data takes it too.
        assertEquals(1, runBlocking { TaskCenterRepositoryHolder.instance!!.getGrowthState() }.currentStage)
        compose.onNodeWithContentDescription("清空所有数据").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "已清空所有任务数据" }
        assertEquals(0, runBlocking { TaskCenterRepositoryHolder.instance!!.getGrowthState() }.currentStage)
        // The remote switch keeps the bottom banner off.
        compose.onNodeWithContentDescription("刷新").assertDoesNotExist()
    }

    @Test fun oneAdCountsOnceThoughItReportsItsRewardTwiceAndLoadErrorsShow() {
        open()
        lateinit var vm: TaskCenterViewModel
        scenario!!.onActivity { vm = it.viewModel }
        // The view model's wiring, with a scope the test can wait for: a callback whose handler
        // records the watch into the real TaskManager.
        val job = SupervisorJob()
        val handler = RewardHandler(TaskCenterRepositoryHolder.instance!!, CoroutineScope(Dispatchers.IO + job), AdWatchCallback(0, vm), AdWatchCallback(1, vm))
        val manager = RewardAdManager().apply { callbackRef = WeakReference(RewardCallback({}, handler, {})) }
        RewardAdCallbackAdapter(manager).onError(40001, "暂无广告填充")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "暂无广告填充" }
        RewardAdBridge(manager).run {
            onRewardArrived(true, 0, null)
            onRewardVerify(true, 1, "体验VIP", 0, null)
            onAdClose()
        }
        runBlocking { job.children.toList().joinAll() }
        assertEquals(listOf(1, 1, 1), runBlocking { TaskCenterRepositoryHolder.instance!!.loadDailyProgressList() }.map { it.currentProgress })
    }

    @Test fun disabledOrClosedTaskCenterClosesWithANotice() {
        app.getSharedPreferences("task_center_availability", Context.MODE_PRIVATE).edit()
            .putBoolean("task_center_enabled", false).commit()
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertEquals("任务中心暂不可用，请稍后重试", ShadowToast.getTextOfLatestToast())
        // Enabled, but the stored visibility policy leaves out the user's group (0: not logged in).
        app.getSharedPreferences("task_center_availability", Context.MODE_PRIVATE).edit().clear().commit()
        TaskCenterConfig.storeVisibilityConfig(app, TaskCenterVisibilityPolicy(2, 10, null, null, null, null))
        assertTrue(Robolectric.buildActivity(TaskCenterActivity::class.java).create().get().isFinishing)
        assertEquals("任务中心暂未向当前用户开放", ShadowToast.getTextOfLatestToast())
    }
}

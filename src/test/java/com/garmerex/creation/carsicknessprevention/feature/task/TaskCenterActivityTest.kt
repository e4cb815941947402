package com.garmerex.creation.carsicknessprevention.feature.task

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ad.state.AdStateStore
import app.ad.state.AdStateStoreHolder
import app.ad.state.SetGrowthTaskSuspend
import app.growth.ClaimStatus
import app.growth.TaskCategory
import app.growth.TaskDefaults
import com.garmerex.creation.carsicknessprevention.ad.core.storage.AdStateProto
import com.garmerex.creation.carsicknessprevention.ad.core.storage.growthTaskSnapshot
import growthtask.TaskCenterRepositoryHolder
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
        val manager = TaskCenterRepositoryHolder.instance!!
        assertEquals(ClaimStatus.ALREADY_CLAIMED, runBlocking { manager.claimTaskReward(TaskDefaults.defaultDailyTasks[0]) })

        // The same watch raised the growth stage; its claim stacks onto the running trial.
        compose.onNodeWithText("成长任务", useUnmergedTree = true).performClick()
        waitFor("领取 1 小时")
        compose.onNodeWithText("领取 1 小时").performClick()
        waitFor("暂无可领取")
        assertTrue(trialEnd() > System.currentTimeMillis() + 2 * hour - 60_000)
        compose.onNodeWithText("奖励记录").performClick()
        waitFor("+1 小时体验会员")
        val history = runBlocking { manager.loadRewardRecords() }
        assertEquals(listOf(TaskCategory.GROWTH, TaskCategory.DAILY), history.map { it.category })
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
        compose.onNodeWithText("成长任务", useUnmergedTree = true).performClick()
        // Stage 7 steps down to the next lower threshold, 3, and later loads keep it there.
        waitFor("当前 Lv.3")
        assertEquals(3, runBlocking { TaskCenterRepositoryHolder.instance!!.getGrowthState() }.currentStage)
        // Stages 1-3 are worth 1 + 1 + 2 hours.
        compose.onNodeWithText("领取 4 小时").performClick()
        waitFor("暂无可领取")
        assertEquals("恭喜获得 4 小时体验会员！", ShadowToast.getTextOfLatestToast())
        assertTrue(trialEnd() > System.currentTimeMillis() + 4 * hour - 60_000)
    }

    @Test fun debugActionsResetTheDayAndClearAllTaskData() {
        open()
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
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "已清空所有任务数据" }
        assertEquals(0, runBlocking { TaskCenterRepositoryHolder.instance!!.getGrowthState() }.currentStage)
    }

    @Test fun disabledTaskCenterClosesWithANotice() {
        app.getSharedPreferences("task_center_availability", Context.MODE_PRIVATE).edit()
            .putBoolean("task_center_enabled", false).commit()
        val activity = Robolectric.buildActivity(TaskCenterActivity::class.java).create().get()
        assertTrue(activity.isFinishing)
        assertEquals("任务中心暂不可用，请稍后重试", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Drives MainActivity in Robolectric to check the side drawer, the pages it opens, the theme
 * picker and the sheet shown when usage stops at its limit. Each test writes the user preferences
 * in full, launches the activity and waits until the main view model has finished loading. Checks
 * then read results back from the preferences DataStore, the default SharedPreferences or the
 * intents Robolectric records. CPCoreService's state flow is set directly to move the app between
 * stopped, running and stopped-by-limit.
 */
package app.drawer

import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.userPreferencesDataStore
import app.horizon.Running
import app.horizon.Stopped
import backend.BackendServer
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.User
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer, the pages it opens, the theme picker and the usage-exceeded sheet, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * The same application object backs the activity, so preferences written here are the ones the
     * app reads.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by launch and closed after each test; stays null if a test fails before launching.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before fun setUp() {
        // The app talks to the backend replacement, so it is started before anything launches.
        BackendServer.startForApp()
        // Each test starts with the service stopped but not by the usage limit, so no sheet is up
        // at launch.
        CPCoreService.stateFlow.value = Stopped(false)
    }

    @After fun tearDown() {
        scenario?.close()
    }

    /**
     * Reads the stored preferences as they are now; used in until to poll for a write the UI made.
     */
    private fun prefs() = runBlocking { app.userPreferencesDataStore.data.first() }

    // waitUntil does not run the paused main looper by itself: main-thread coroutines resume here.
    private fun until(condition: () -> Boolean) =
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Privacy consent and the guide are marked done so the main screen comes up directly;
     * transparency 0.7 is the value the slider test expects to see.
     */
    private fun launch(user: User = User.getDefaultInstance()) {
        runBlocking {
            app.userPreferencesDataStore.updateData {
                UserPreferences.newBuilder().setHasAgreedToPrivacyPolicy(true).setHasShowGuide(true)
                    .setThemeTransparency(0.7f).setSensitivity(0.5f).setUser(user).build()
            }
        }
        lateinit var activity: MainActivity
        // onActivity runs before launch returns, so activity is set by the next line.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        // Compose idleness alone does not show the loaded state, so the view model's loading flag
        // is polled.
        until { !activity.getMainViewModel().stateFlow.value.isLoading }
        compose.waitForIdle()
    }

    private fun openDrawer() = compose.onNodeWithContentDescription("菜单").performClick()

    // The drawer scrolls: its lower tiles lie below Robolectric's small screen.
    private fun tile(text: String) = compose.onNodeWithText(text).performScrollTo()

    @Test fun drawerShowsHeaderAndItemsAndLogOutClearsUser() {
        // An end date of 2999-12-31 is expected to show as the permanent membership label in the
        // header.
        launch(User.newBuilder().setUserId(7).setNickname("小明").setVipEndDate("2999-12-31").build())
        openDrawer()
        compose.onNodeWithText("小明").assertIsDisplayed()
        compose.onNodeWithText("永久会员").assertIsDisplayed()
        for (item in listOf("参数设置", "使用指南", "任务中心", "关于我们", "软件原理")) {
            tile(item).assertIsDisplayed()
        }
        // Log-out sits low in the drawer, so the tile helper scrolls to it before the click.
        tile("退出登录").performClick()
        compose.onNodeWithText("确定要退出当前账号吗？").assertIsDisplayed()
        compose.onNodeWithText("确定").performClick()
        // The confirmation writes the preferences asynchronously, so the test polls until the user
        // id is back to 0.
        until { prefs().user.userId == 0L }
        // Logged out, the header leads to login.
        compose.onNodeWithText("未登录").performClick()
        // Reaching the login screen is checked by a text that only that screen shows.
        compose.onNodeWithText("看手机，不晕车").assertIsDisplayed()
    }

    @Test fun sliderShowsStoredValueAndAChangeIsStoredAndSent() {
        launch()
        // Running is set before the change, the state under which the test expects the new value
        // sent to the service.
        CPCoreService.stateFlow.value = Running
        compose.onNodeWithContentDescription("参数设置").performClick()
        // The sliders are found by their SetProgress action; the first one is the transparency
        // slider.
        val sliders = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        val shown = sliders[0].fetchSemanticsNode().config[SemanticsProperties.ProgressBarRangeInfo]
        // The stored 0.7 is shown in the range 0 to 1.
        assertEquals(ProgressBarRangeInfo(0.7f, 0f..1f), shown)
        sliders[0].performSemanticsAction(SemanticsActions.SetProgress) { it(0.3f) }
        until { prefs().themeTransparency == 0.3f }
        // Robolectric records the start instead of running the service, so the intent can be read
        // back.
        val sent = shadowOf(app).nextStartedService
        assertEquals(CPCoreService::class.java.name, sent.component!!.className)
        assertEquals(0.3f, sent.getFloatExtra("change_transparency", -1f))
        // Reset restores transparency 0 and speed 2/7.
        compose.onNodeWithContentDescription("恢复默认设置").performClick()
        // 0.2857143f is 2f / 7f as a Float, so an exact float comparison holds once the reset is
        // stored.
        until { prefs().themeTransparency == 0f && prefs().sensitivity == 0.2857143f }
    }

    @Test fun choosingAThemeStoresIt() {
        launch()
        // Clicking the current theme name opens the picker.
        compose.onNodeWithText("默认").performClick()
        compose.onNodeWithText("圆环").performClick()
        // The theme goes to the default SharedPreferences rather than the DataStore, and the read
        // needs no wait.
        assertEquals("ring", PreferenceManager.getDefaultSharedPreferences(app).getString("theme", null))
        compose.onNodeWithText("圆环").assertIsDisplayed()
    }

    @Test fun eachPageOpensAndBacksOut() {
        launch()
        // Each pair is a drawer tile and a text that only its page shows.
        for ((page, text) in listOf("参数设置" to "主题透明度", "关于我们" to "隐私政策", "软件原理" to "为什么会晕车")) {
            // The drawer is opened anew each round, since coming back from a page leaves it
            // closed.
            openDrawer()
            tile(page).performClick()
            compose.onNodeWithText(text).assertIsDisplayed()
            compose.onNodeWithContentDescription("返回").performClick()
            // The menu button being shown means the back press returned to the main screen.
            compose.onNodeWithContentDescription("菜单").assertIsDisplayed()
        }
    }

    @Test fun usageSheetButtonsNavigate() {
        // Group 1 is inside the backend config's task-center release range; user id 0 is logged out.
        launch(User.newBuilder().setGroup(1).build())
        for (button in listOf("稍后再说", "去任务中心", "购买 VIP")) {
            // Each stop by the usage limit shows the sheet once.
            CPCoreService.stateFlow.value = Stopped(false)
            // Letting compose settle on Stopped(false) makes the next line a fresh change to
            // Stopped(true) for each button.
            compose.waitForIdle()
            CPCoreService.stateFlow.value = Stopped(true)
            compose.onNodeWithText(button).performClick()
            // After every button the sheet's title is gone, so each of the three closes the sheet.
            compose.onAllNodesWithText("使用时长已达上限").assertCountEquals(0)
        }
        // nextStartedActivity gives the first recorded start; of the three buttons, the test
        // expects only the task-center one to start an activity.
        assertEquals(TaskCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // "buy VIP" asks a logged-out user to log in first.
        compose.onAllNodesWithText("请先登录").onFirst().assertIsDisplayed()
    }
}

/*
 * UI tests of MainActivity, covering home, consent dialog, start toggle, usage-limit sheet and
 * overlay-permission path, plus WebViewActivity, all against a local BackendServer. Each
 * MainActivity test stores a complete preference record with launch, opens the activity and pumps
 * the main looper with waitFor until the view model has loaded. Assertions then read the Compose
 * tree, the latest AlertDialog, Robolectric's queues of started activities and services, and the
 * stored preferences. The shared CPCoreService state is reset before each test and the scenario is
 * closed after it.
 */
package com.garmerex.creation.carsicknessprevention

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.userPreferencesDataStore
import app.horizon.Stopped
import backend.BackendServer
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSettings
import proto.UserPreferencesBuilder

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An empty rule, because ActivityScenario launches the activities and the rule only reads
     * their Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var backend: BackendServer
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before fun setUp() {
        // Started before every test; loginToken and userIdForToken talk to this server.
        backend = BackendServer.startForApp()
        // The service state is a static flow shared by all tests. Resetting it to a stop that was
        // not caused by the limit keeps a Running or limit stop from an earlier test out of this
        // one.
        CPCoreService.stateFlow.value = Stopped(false)
    }

    @After fun tearDown() {
        scenario?.close()
    }

    private fun prefs() = runBlocking { app.userPreferencesDataStore.data.first() }

    /** Stores exactly [block]'s preferences, then opens MainActivity and waits for its state. */
    private fun launch(block: UserPreferencesBuilder.() -> Unit): MainActivity {
        // Builds from newBuilder rather than toBuilder, so nothing stored by an earlier test
        // survives.
        runBlocking { app.userPreferencesDataStore.updateData { UserPreferences.newBuilder().apply(block).build() } }
        lateinit var activity: MainActivity
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        // Loading clears asynchronously, so the looper must run before any screen content can be
        // asserted.
        waitFor { !activity.getMainViewModel().stateFlow.value.isLoading }
        return activity
    }

    /** Runs the main looper (where the screen's coroutines resume) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // The loop gives up after 10 s, and check then throws IllegalStateException with the
        // message "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives background threads, such as network calls, time to post their
            // results before the next idle.
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?

    private fun loginToken(): String {
        // Posts a form body to the backend's login endpoint and returns data.authorization from
        // its JSON reply. A stored valid token makes the app refresh the user on launch.
        val c = URL(backend.baseUrl() + "user/wechatLogin").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("code=launch".toByteArray()) }
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("data").getString("authorization")
    }

    @Test fun launchShowsHomeRefreshesUserAndAsksForRatingAfterFirstDay() {
        val token = loginToken()
        launch {
            setHasAgreedToPrivacyPolicy(true).setToken(token)
            // Two days back is 2 × 86,400,000 ms before now, past the first day after which the
            // rating prompt is due.
            setFirstInstallTime(System.currentTimeMillis() - 2 * 86_400_000L)
            setConfig(Config.newBuilder().setGift(Gift.newBuilder().setMessage("好评有礼").build()).build())
        }
        compose.onNodeWithText("开启").assertIsDisplayed()
        compose.onNodeWithContentDescription("菜单").assertIsDisplayed()
        // The refresh is asynchronous; the test waits until the stored user id is the one the
        // server assigned to this token.
        waitFor { prefs().user.userId == backend.userIdForToken(token) }
        assertEquals("应用好评", shadowOf(latestDialog()).title)
        // The install time is cleared once the rating prompt has been shown.
        assertFalse(prefs().hasFirstInstallTime())
    }

    @Test fun consentDialogOnFirstStartStoresOnlyTheFlag() {
        // No consent flag is stored, so the consent dialog appears. Sensitivity is set only to
        // check later that agreeing leaves it untouched.
        launch { setSensitivity(1.25f) }
        val dialog = latestDialog()!!
        assertEquals("用户协议与隐私政策", shadowOf(dialog).title)
        // Its two links open the privacy and the agreement page.
        val text = shadowOf(dialog).view as TextView
        val links = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        // Each span's onClick starts an activity, and its extra_title tells which page it opens.
        // Spans come back in text order.
        val pages = links.map { it.onClick(text); shadowOf(app).nextStartedActivity.getStringExtra("extra_title") }
        assertEquals(listOf("隐私政策", "用户协议"), pages)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the install time is written in a second update, after the flag
        waitFor { prefs().hasAgreedToPrivacyPolicy && prefs().hasFirstInstallTime() }
        assertFalse(dialog.isShowing)
        assertEquals(1.25f, prefs().sensitivity)
    }

    @Test fun toggleStartsServiceAndGuideIsMarkedSeenWithoutLoggingOut() {
        // With the overlay permission granted, the toggle starts the service directly instead of
        // asking for the permission.
        ShadowSettings.setCanDrawOverlays(true)
        val token = loginToken()
        launch { setHasAgreedToPrivacyPolicy(true).setToken(token) }
        compose.onNodeWithText("开启").performClick()
        compose.waitForIdle()
        // Robolectric only records the start request; the service itself is not run here.
        val started = shadowOf(app).nextStartedService
        assertEquals(CPCoreService::class.java.name, started.component!!.className)
        assertEquals("使用指南", shadowOf(latestDialog()).title)
        waitFor { prefs().hasShowGuide }
        // Marking the guide as seen must keep the stored token, so the user stays logged in.
        assertEquals(token, prefs().token)
    }

    @Test fun eachStopByTheLimitShowsTheUsageSheet() {
        ShadowSettings.setCanDrawOverlays(true)
        // The guide is marked as seen so its dialog does not cover the sheet.
        launch { setHasAgreedToPrivacyPolicy(true).setHasShowGuide(true) }
        // Today's quota of the server's config used up, as the watcher leaves it.
        useUpTodaysQuota(app)
        toggleUntilTheLimitStopsTheService()
        compose.onNodeWithText("使用时长已达上限").assertIsDisplayed()
        compose.onNodeWithText("稍后再说").performClick()
        // The first sheet must be gone before the second stop, or the next assertion could find
        // the old one.
        waitFor { compose.onAllNodesWithText("使用时长已达上限").fetchSemanticsNodes().isEmpty() }
        // The second stop comes as quickly; the sheet shows again.
        toggleUntilTheLimitStopsTheService()
        compose.onNodeWithText("使用时长已达上限").assertIsDisplayed()
    }

    /** Taps 开启; the service it starts finds the limit reached and stops itself. */
    private fun toggleUntilTheLimitStopsTheService() {
        // Captured so waitFor needs a new state object. On the second call, before is already a
        // limit stop, and only the identity check tells the new one apart.
        val before = CPCoreService.state.value
        compose.onNodeWithText("开启").performClick()
        compose.waitForIdle()
        // Builds the service from the recorded start intent and runs only onCreate, where it finds
        // the quota used up.
        val service = Robolectric.buildService(CPCoreService::class.java, shadowOf(app).nextStartedService).create()
        // Robolectric does not destroy a service that stopped itself. Destroying it here is what
        // publishes the Stopped state, as in CPCoreServiceTest.
        if (shadowOf(service.get()).isStoppedBySelf) service.destroy()
        waitFor { CPCoreService.state.value.let { it !== before && (it as? Stopped)?.byLimit == true } }
    }

    @Test fun withoutOverlayPermissionToggleOpensSettingsOnce() {
        ShadowSettings.setCanDrawOverlays(false)
        launch { setHasAgreedToPrivacyPolicy(true) }
        compose.onNodeWithText("开启").performClick()
        compose.waitForIdle()
        // Without the permission, the toggle shows a dialog whose positive button leads to the
        // system setting.
        latestDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        // Both queues being empty after one poll proves exactly one activity started and no
        // service.
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test fun webPageShowsItsTitleAndBackFinishes() {
        // start only records an intent. The test launches it itself and checks just the title bar
        // and the back button, not the page content.
        WebViewActivity.start(app, "隐私政策", "http://127.0.0.1:1/private.html")
        val intent: Intent = shadowOf(app).nextStartedActivity
        ActivityScenario.launch<WebViewActivity>(intent).use { web ->
            compose.onNodeWithText("隐私政策").assertIsDisplayed()
            compose.onNodeWithContentDescription("返回").performClick()
            web.onActivity { assertTrue(it.isFinishing) }
        }
    }
}

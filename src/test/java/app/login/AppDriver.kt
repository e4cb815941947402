package app.login

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.config.userPreferencesDataStore
import app.horizon.Stopped
import backend.BackendServer
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.User
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import com.tencent.mm.opensdk.openapi.WXAPIStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import proto.UserPreferencesBuilder

/** The real app (CPApplication, MainActivity) against the backend replacement, for the login and VIP tests. */
class AppDriver(private val compose: ComposeTestRule) {
    val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The backend is started as soon as the driver is built, before any launch reads its base URL.
     */
    val backend: BackendServer = BackendServer.startForApp()
    var scenario: ActivityScenario<MainActivity>? = null

    init {
        CPCoreService.stateFlow.value = Stopped(false)
        WXAPIStandIn.lastAnswer = null
    }

    /**
     * The stored preferences. DataStore runs a write's transform on the writer's thread (often
     * main), so they are read off the main thread while the main looper keeps running.
     */
    fun prefs(): UserPreferences = offMain { app.userPreferencesDataStore.data.first() }

    private fun <T> offMain(block: suspend () -> T): T {
        // The block runs on an IO thread while waitFor below keeps the main looper turning, so a
        // write waiting on main work can finish.
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        // If the block does not complete within waitFor's timeout, waitUntil throws and the test
        // fails there.
        waitFor { result.isCompleted }
        // The job has already completed, so this returns its value at once or rethrows its
        // exception.
        return runBlocking { result.await() }
    }

    /** Stores exactly [block]'s preferences (consent given), then opens MainActivity and waits for its state. */
    fun launch(block: UserPreferencesBuilder.() -> Unit = {}) {
        runBlocking {
            // The whole preferences value is replaced, not merged, so nothing from an earlier test
            // survives.
            app.userPreferencesDataStore.updateData {
                UserPreferences.newBuilder().setHasAgreedToPrivacyPolicy(true).setHasShowGuide(true).apply(block).build()
            }
        }
        lateinit var activity: MainActivity
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        // The main looper is moved with waitFor so the view model's loading finishes.
        waitFor { !activity.getMainViewModel().stateFlow.value.isLoading }
        compose.waitForIdle()
    }

    /** Signs a user in on the server (as the app's WeChat login would) and returns its token. */
    fun serverToken(): String {
        // baseUrl is expected to end with a slash, since the path is appended straight after it.
        val c = URL(backend.baseUrl() + "user/wechatLogin").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // A fresh random code is sent with each call, in a form body.
        c.outputStream.use { it.write("code=${UUID.randomUUID()}".toByteArray()) }
        // The token is read from the data object of the JSON reply under authorization.
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("data").getString("authorization")
    }

    /** Launches the app with a signed-in user. */
    fun launchLoggedIn(): String {
        val token = serverToken()
        // The server maps the token to its user id; the double bang fails the test if it does not.
        val id = backend.userIdForToken(token)!!
        // The nickname follows the pattern the login test expects the server to give, so the
        // stored user matches the server's.
        launch { setToken(token).setUser(User.newBuilder().setUserId(id).setNickname("微信用户$id").build()) }
        return token
    }

    /**
     * WeChat answers by starting the app's wxapi activity; Robolectric only records the start,
     * so the test runs that activity as Android would.
     */
    @Suppress("UNCHECKED_CAST")
    fun deliverWeChatAnswer() {
        waitFor { WXAPIStandIn.lastAnswer != null }
        val intent = WXAPIStandIn.lastAnswer!!
        // Cleared before the activity runs, so a later call waits for a new answer.
        WXAPIStandIn.lastAnswer = null
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Only create is run, which is where the activity handles the answer.
        Robolectric.buildActivity(type, intent).create()
    }

    /**
     * fetchSemanticsNodes is polled instead of asserting, since the text may appear only after
     * main-thread delays.
     */
    fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for [condition] while the main looper's clock moves on, so the app's delayed main
     * thread work (frames, delays) runs as it would on a device.
     */
    fun waitFor(condition: () -> Boolean) = compose.waitUntil(10_000) {
        // Each poll moves the clock 50 ms; waitUntil gives up after 10 seconds of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    fun close() {
        // An empty write returns once every earlier write is done, so none is left waiting for
        // this test's main looper.
        offMain { app.userPreferencesDataStore.updateData { it } }
        scenario?.close()
    }
}

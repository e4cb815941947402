package app.login

import android.app.Activity
import android.app.Application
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
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import proto.UserPreferencesBuilder

/** The real app (CPApplication, MainActivity) against the backend replacement, for the login and VIP tests. */
class AppUnderTest(private val compose: ComposeTestRule) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val backend: BackendServer = BackendServer.startForApp()
    var scenario: ActivityScenario<MainActivity>? = null

    init {
        CPCoreService.stateFlow.value = Stopped(false)
    }

    fun prefs(): UserPreferences = runBlocking { app.userPreferencesDataStore.data.first() }

    /** Stores exactly [block]'s preferences (consent given), then opens MainActivity and waits for its state. */
    fun launch(block: UserPreferencesBuilder.() -> Unit = {}) {
        runBlocking {
            app.userPreferencesDataStore.updateData {
                UserPreferences.newBuilder().setHasAgreedToPrivacyPolicy(true).setHasShowGuide(true).apply(block).build()
            }
        }
        lateinit var activity: MainActivity
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        compose.waitUntil(10_000) { !activity.getMainViewModel().stateFlow.value.isLoading }
        compose.waitForIdle()
    }

    /** Signs a user in on the server (as the app's WeChat login would) and returns its token. */
    fun serverToken(): String {
        val c = URL(backend.baseUrl() + "user/wechatLogin").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("code=${UUID.randomUUID()}".toByteArray()) }
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("data").getString("authorization")
    }

    /** Launches the app with a signed-in user. */
    fun launchLoggedIn(): String {
        val token = serverToken()
        val id = backend.userIdForToken(token)!!
        launch { setToken(token).setUser(User.newBuilder().setUserId(id).setNickname("微信用户$id").build()) }
        return token
    }

    /**
     * WeChat answers by starting the app's wxapi activity; Robolectric only records the start,
     * so the test runs that activity as Android would.
     */
    @Suppress("UNCHECKED_CAST")
    fun deliverWeChatAnswer() {
        compose.waitUntil(10_000) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        Robolectric.buildActivity(type, intent).create()
    }

    fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun close() {
        scenario?.close()
    }
}

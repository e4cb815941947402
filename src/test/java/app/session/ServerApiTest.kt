/*
 * Calls the app's server functions directly against the backend replacement to check token
 * clearing on 401, retries, request headers and the start-up config fetch. Each test starts a
 * fresh server and seeds the preferences DataStore with a token where needed; the server can be
 * told to fail a number of requests or to run its clock ahead of or behind the app. Results are
 * read from the returned responses, from the preferences and from SharedPreferences the config
 * fetch fills. tearDown stops the server and resets the app's clock offset.
 */
package app.session

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.userPreferencesDataStore
import app.main.FetchConfig
import app.main.FetchUserInfo
import app.main.PayType
import app.main.TimeUnit
import app.time.now
import app.time.timeOffset
import backend.BackendServer
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel
import com.garmerex.creation.carsicknessprevention.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The app's server calls against the backend replacement (stubs/server), with the start's config
 * fetch (MainActivityViewModel.initPreferences).
 */
@RunWith(RobolectricTestRunner::class)
class ServerApiTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: BackendServer

    @Before fun setUp() {
        server = BackendServer.startForApp()
    }

    @After fun tearDown() {
        server.stop()
        timeOffset = 0 // the server clock must not leak into other tests
    }

    private fun prefs() = runBlocking { app.userPreferencesDataStore.data.first() }

    /**
     * Replaces only the token and user, keeping the rest of the stored preferences.
     */
    private fun setToken(token: String, userId: Long) = runBlocking {
        app.userPreferencesDataStore.updateData {
            it.toBuilder().setToken(token).setUser(User.newBuilder().setUserId(userId).setNickname("n").build()).build()
        }
    }

    @Test fun logical401ClearsTokenAndUser() {
        // The server does not know this token.
        setToken("unknown-token", 42)
        val response = runBlocking { FetchUserInfo()() }
        // The interceptor reacts to this 401 by clearing the stored token and user.
        assertEquals(401, response.code)
        assertEquals("", prefs().token)
        assertEquals(0L, prefs().user.userId)
    }

    @Test fun bodyThatIsNotJsonPassesTheUnauthorizedCheck() {
        setToken("t-1", 42)
        // A bare client with only the interceptor, so nothing else in the app's client stack plays
        // a part.
        val client = OkHttpClient.Builder().addInterceptor(UnauthorizedInterceptor(app)).build()
        // The avatar path is built from the API base URL, so the reply is an image rather than
        // JSON.
        val url = System.getProperty(BackendServer.BASE_URL_PROPERTY)!!.replace("app/api/", "avatar/42.png")
        client.newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code)
            // Bytes 1 to 3 of a PNG file read PNG, so the body came through intact.
            assertEquals("PNG", String(it.body!!.bytes(), 1, 3))
        }
        // The interceptor left the token alone, since the body was not JSON.
        assertEquals("t-1", prefs().token)
    }

    @Test fun failingCallIsRetriedTheSetNumberOfTimes() {
        // Three failures use up every try, so the call ends in the server's 500.
        server.failNext(3)
        val error = runCatching { runBlocking { FetchConfig()() } }.exceptionOrNull()
        assertEquals(500, (error as HttpException).code())
        assertEquals(3, server.requestCount("index/config"))

        // two failures, then the third try succeeds and no fourth is made
        server.failNext(2)
        assertTrue(runBlocking { FetchConfig()() }.isSuccess)
        // Three earlier requests plus three now: two failures and the success.
        assertEquals(6, server.requestCount("index/config"))
    }

    @Test fun startConfigFetchLandsInPreferencesAndTaskCenter() {
        // A token with user id 0, so the headers carry a token though no user is signed in.
        setToken("t-1", 0)
        val day = 86_400_000L
        // The server's clock runs one day ahead of the app's.
        server.setClockOffset(day)
        val result = runBlocking { MainActivityViewModel.initPreferences(MainActivityViewModel(app)) }
        assertTrue(result.isSuccess)

        // trialVipPolicy's fields win over the root ones; activity comes from the root
        val config = prefs().config
        assertEquals(3600, config.time)
        assertEquals(TimeUnit.TIME_UNIT_DAY, config.unit)
        assertEquals(listOf(PayType.PAY_TYPE_WECHAT, PayType.PAY_TYPE_ALIPAY), config.payTypeList)
        assertEquals("看广告领取试用会员", config.gift.message)
        assertEquals("限时活动", config.activity.title)

        val taskPrefs = app.getSharedPreferences("task_center_config", Context.MODE_PRIVATE)
        assertEquals(3, taskPrefs.getInt("task_center_remote_config_version", 0))
        assertTrue(taskPrefs.getString("task_center_daily_tasks_json", "")!!.contains("daily_watch_ad_3"))
        assertTrue(taskPrefs.getString("task_center_growth_task_json", "")!!.contains("\"maxRewardHours\":24"))
        assertTrue(taskPrefs.getString("task_center_trial_vip_json", "")!!.contains("\"unit\":\"day\""))
        assertTrue(app.getSharedPreferences("task_center_availability", 0).getBoolean("task_center_enabled", false))

        // token and client headers went out; the server clock moved the app clock forward
        assertEquals("t-1", server.lastHeader("index/config", "Authorization"))
        assertEquals("android", server.lastHeader("index/config", "x-os"))
        assertEquals("1.3.1", server.lastHeader("index/config", "x-app-version"))
        // A minute of slack allows for time passing during the test; the app's clock must still be
        // almost a day ahead.
        val ahead = System.currentTimeMillis() + day - 60_000
        assertTrue(now() > ahead)
        // ... and a server clock behind the app's never moves it back
        server.setClockOffset(-day)
        // The call runs again with the server a day behind; the check after it shows the app's
        // clock kept the earlier offset.
        runBlocking { FetchConfig()() }
        assertTrue(now() > ahead)
    }
}

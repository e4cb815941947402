package app.session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.config.userPreferencesDataStore
import app.main.FetchConfig
import app.main.FetchUserInfo
import app.time.timeOffset
import backend.BackendServer
import com.garmerex.creation.carsicknessprevention.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The app's server calls against the backend replacement (stubs/server). */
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

    private fun setToken(token: String, userId: Long) = runBlocking {
        app.userPreferencesDataStore.updateData {
            it.toBuilder().setToken(token).setUser(User.newBuilder().setUserId(userId).setNickname("n").build()).build()
        }
    }

    @Test fun logical401ClearsTokenAndUser() {
        setToken("unknown-token", 42)
        val response = runBlocking { FetchUserInfo()() }
        assertEquals(401, response.code)
        assertEquals("", prefs().token)
        assertEquals(0L, prefs().user.userId)
    }

    @Test fun failingCallIsRetriedTheSetNumberOfTimes() {
        server.failNext(3)
        val error = runCatching { runBlocking { FetchConfig()() } }.exceptionOrNull()
        assertEquals(500, (error as HttpException).code())
        assertEquals(3, server.requestCount("index/config"))

        // two failures, then the third try succeeds and no fourth is made
        server.failNext(2)
        assertTrue(runBlocking { FetchConfig()() }.isSuccess)
        assertEquals(6, server.requestCount("index/config"))
    }
}

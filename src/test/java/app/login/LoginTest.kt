package app.login

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import coil3.SingletonImageLoader
import com.garmerex.creation.carsicknessprevention.User
import com.tencent.mm.opensdk.openapi.WXAPIStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Built on first use inside a test, after the compose rule is in place; tearDown uses it too,
     * so a driver always exists to close.
     */
    private val t by lazy { AppDriver(compose) }

    @After fun tearDown() = t.close()

    private fun openLogin() {
        // The drawer header reads as logged out, and clicking it opens the login page.
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText("未登录").performClick()
        compose.onNodeWithText("微信登录").assertIsDisplayed()
    }

    // native graphics: coil decodes the avatar with ImageDecoder
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun weChatLoginStoresTokenAndUserAndReturns() {
        // coil's caches outlive a test, and a fresh server hands out the same avatar URLs again
        SingletonImageLoader.get(t.app).run { memoryCache!!.clear(); diskCache!!.clear() }
        t.launch()
        openLogin()
        // The only toggleable node on the page is the consent box; without it the login stops at a
        // prompt, as the consent test shows.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("微信登录").performClick()
        t.deliverWeChatAnswer()
        t.waitForText("登录成功")
        // The login page is gone, so the app returned to the main screen.
        compose.onNodeWithText("微信登录").assertDoesNotExist()
        // The stored token must be one the server issued, and the stored user must be that token's
        // user.
        val id = t.backend.userIdForToken(t.prefs().token)
        assertEquals(id, t.prefs().user.userId)
        assertEquals("微信用户$id", t.prefs().user.nickname)
        // The drawer header shows the avatar the sign-in gave, loaded from the server through okhttp.
        compose.onNodeWithContentDescription("菜单").performClick()
        val avatar = t.prefs().user.avatar
        // The avatar is loaded once coil's memory cache holds a key equal to the stored avatar
        // URL.
        t.waitFor { SingletonImageLoader.get(t.app).memoryCache!!.keys.any { it.key == avatar } }
        // One request for the avatar file shows the image came from the server and was not served
        // twice.
        assertEquals(1, t.backend.requestCount("avatar/$id.png"))
    }

    @Test fun withoutConsentOnlyThePromptShows() {
        t.launch()
        openLogin()
        compose.onNodeWithText("微信登录").performClick()
        t.waitForText("请先同意用户协议和隐私协议")
        assertNull(WXAPIStandIn.lastAnswer)
        assertEquals(0, t.backend.requestCount("user/wechatLogin"))
    }

    @Test fun serverFailureShowsLoginFailed() {
        t.launch()
        openLogin()
        // 20 failures cover every try the login makes, so the whole login fails.
        t.backend.failNext(20)
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("微信登录").performClick()
        t.deliverWeChatAnswer()
        t.waitForText("登录失败")
        // Nothing from the failed login is stored.
        assertEquals("", t.prefs().token)
        compose.onNodeWithText("微信登录").assertIsDisplayed()
    }

    @Test fun launchRefreshesTheStoredUser() {
        val token = t.serverToken()
        val id = t.backend.userIdForToken(token)!!
        // The stored nickname differs from the server's, so seeing the server's nickname proves a
        // refresh at launch.
        t.launch { setToken(token).setUser(User.newBuilder().setUserId(id).setNickname("旧昵称").build()) }
        compose.onNodeWithContentDescription("菜单").performClick()
        t.waitForText("微信用户$id")
        assertEquals("微信用户$id", t.prefs().user.nickname)
    }

    @Test fun logOutClearsTheUser() {
        t.launchLoggedIn()
        compose.onNodeWithContentDescription("菜单").performClick()
        // Both account actions sit low in the drawer, so the click scrolls to them first.
        compose.onNodeWithText("退出登录").performScrollTo().performClick()
        compose.onNodeWithText("确定").performClick()
        t.waitForText("未登录")
        assertEquals(0L, t.prefs().user.userId)
        assertEquals("", t.prefs().token)
    }

    @Test fun accountDeletionCallsTheServerAndClearsPreferences() {
        val token = t.launchLoggedIn()
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText("注销账号").performScrollTo().performClick()
        compose.onNodeWithText("确定").performClick()
        t.waitForText("未登录")
        assertEquals(1, t.backend.requestCount("user/destroy"))
        assertEquals(0L, t.prefs().user.userId)
        assertEquals("", t.prefs().token)
        // Deletion also withdraws the privacy consent, unlike log-out.
        assertFalse(t.prefs().hasAgreedToPrivacyPolicy)
        // The server no longer knows the token after the destroy call.
        assertTrue(t.backend.userIdForToken(token) == null)
    }
}

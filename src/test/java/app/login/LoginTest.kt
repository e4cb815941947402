package app.login

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val t by lazy { AppUnderTest(compose) }

    @After fun tearDown() = t.close()

    private fun openLogin() {
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText("未登录").performClick()
        compose.onNodeWithText("微信登录").assertIsDisplayed()
    }

    @Test fun weChatLoginStoresTokenAndUserAndReturns() {
        t.launch()
        openLogin()
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("微信登录").performClick()
        t.deliverWeChatAnswer()
        compose.waitUntil(10_000) { t.prefs().user.userId != 0L }
        assertEquals(t.backend.userIdForToken(t.prefs().token), t.prefs().user.userId)
        t.waitForText("登录成功")
        compose.onNodeWithText("微信登录").assertDoesNotExist()
    }

    @Test fun withoutConsentOnlyThePromptShows() {
        t.launch()
        openLogin()
        compose.onNodeWithText("微信登录").performClick()
        t.waitForText("请先同意用户协议和隐私协议")
        assertNull(shadowOf(t.app).peekNextStartedActivity())
        assertEquals(0, t.backend.requestCount("user/wechatLogin"))
    }

    @Test fun serverFailureShowsLoginFailed() {
        t.launch()
        openLogin()
        t.backend.failNext(20)
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("微信登录").performClick()
        t.deliverWeChatAnswer()
        t.waitForText("登录失败")
        assertEquals("", t.prefs().token)
        compose.onNodeWithText("微信登录").assertIsDisplayed()
    }

    @Test fun logOutClearsTheUser() {
        t.launchLoggedIn()
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText("退出登录").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.waitUntil(5_000) { t.prefs().user.userId == 0L }
        assertEquals("", t.prefs().token)
    }

    @Test fun accountDeletionCallsTheServerAndClearsPreferences() {
        val token = t.launchLoggedIn()
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText("注销账号").performClick()
        compose.onNodeWithText("确定").performClick()
        compose.waitUntil(10_000) { t.prefs().user.userId == 0L }
        assertEquals(1, t.backend.requestCount("user/destroy"))
        assertEquals("", t.prefs().token)
        assertFalse(t.prefs().hasAgreedToPrivacyPolicy)
        assertTrue(t.backend.userIdForToken(token) == null)
    }
}

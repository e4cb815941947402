package app.payment

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.config.isVipExpired
import app.horizon.Stopped
import app.login.AppDriver
import com.alipay.sdk.app.PayTask
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuyVipTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val t by lazy { AppDriver(compose) }

    @After fun tearDown() = t.close()

    /** Logged in, the usage-exceeded sheet leads to the buy-VIP page, which lists the server's packages. */
    private fun openBuyVip() {
        t.launchLoggedIn()
        // Stopped by the limit shows the sheet that holds the buy-VIP button.
        CPCoreService.stateFlow.value = Stopped(true)
        compose.onNodeWithText("购买 VIP").performClick()
        // The page is ready once the server's monthly package is listed.
        t.waitForText("月度会员")
    }

    private fun pay(payType: String) {
        compose.onNodeWithText("立即购买").performClick()
        compose.onNodeWithText(payType).performClick()
        // The confirm label carries the price of the package selected, which the order checks
        // below expect to be the monthly one.
        compose.onNodeWithText("确定支付 ¥12").performClick()
    }

    @Test fun packageListShowsTheServersPackages() {
        openBuyVip()
        compose.onNodeWithText("年度会员").assertIsDisplayed()
        compose.onNodeWithText("¥128").assertIsDisplayed()
        assertEquals(1, t.backend.requestCount("order/skuList"))
    }

    @Test fun weChatPayOrderReachesTheServerAndEndsUnpaid() {
        openBuyVip()
        pay("微信支付")
        t.deliverWeChatAnswer()
        t.waitForText("支付失败")
        val order = t.backend.lastOrder()
        // The order reached the server with the chosen pay type and the monthly package, and stays
        // unpaid.
        assertEquals("wechatpay" to "vip_month", order.payType to order.skuId)
        assertFalse(order.paid)
        assertTrue(t.prefs().isVipExpired())
    }

    @Test fun alipayOrderReachesTheServerAndEndsUnpaid() {
        openBuyVip()
        pay("支付宝")
        t.waitForText("支付失败")
        assertEquals("alipay", t.backend.lastOrder().payType)
        // The order string handed to Alipay must carry the server's order number.
        assertTrue(PayTask.lastOrderInfo.contains(t.backend.lastOrder().orderSn))
        assertTrue(t.prefs().isVipExpired())
    }

    @Test fun paidAlipayOrderEndsInSuccessAndAVipUser() {
        openBuyVip()
        // Makes the next Alipay answer report the payment as paid.
        PayTask.markNextPaid()
        pay("支付宝")
        // The order number is known only once the app has created the order on the server.
        t.waitFor { t.backend.lastOrder() != null }
        // The server learns of the payment; the app refreshes the user a second after Alipay's answer.
        t.backend.payOrder(t.backend.lastOrder().orderSn)
        t.waitForText("购买成功")
        // The package page with its buy button is closed after success.
        compose.onNodeWithText("立即购买").assertDoesNotExist()
        assertFalse(t.prefs().isVipExpired())
    }

    @Test fun paidAlipayOrderEndsInSuccessWhenTheUserReloadFails() {
        openBuyVip()
        PayTask.markNextPaid()
        pay("支付宝")
        t.waitFor { t.backend.lastOrder() != null }
        // Counted now, so only the reloads after the payment are compared.
        val reloads = t.backend.requestCount("user/info")
        t.backend.failNext(3) // every try of the user reload answers 500
        t.waitForText("购买成功")
        // All three tries were made and failed, and success was still shown.
        assertEquals(reloads + 3, t.backend.requestCount("user/info"))
    }

    @Test fun contactOpensTheWeChatCustomerServiceChat() {
        openBuyVip()
        // Cleared so a request left by an earlier test cannot satisfy the check.
        WXAPIStandIn.lastReq = null
        compose.onNodeWithText("立即购买").performClick()
        compose.onNodeWithText("遇见疑问，联系客服").performClick()
        assertTrue(WXAPIStandIn.lastReq is WXOpenCustomerServiceChat.Req)
    }

    @Test fun refusedRedeemCodeShowsTheServersMessage() {
        openBuyVip()
        compose.onNodeWithText("兑换码").performClick()
        compose.onNodeWithText("请输入兑换码").performTextInput("NOSUCHCODE")
        compose.onNodeWithText("兑换").performClick()
        t.waitForText("兑换码无效或已使用")
        assertEquals(1, t.backend.requestCount("order/exchange"))
        // A refused code leaves the user without VIP.
        assertTrue(t.prefs().isVipExpired())
    }
}

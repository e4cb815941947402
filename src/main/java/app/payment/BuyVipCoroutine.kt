/*
 * Runs a WeChat purchase of a product on the view model scope and moves the UI state from loading
 * to success or failure. It creates the order on the IO dispatcher, then passes the order's pay
 * data to the pay entry activity. After a successful payment it refreshes the user. Any exception
 * thrown inside runCatching becomes a failure state and is logged.
 */
package app.payment

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel
import com.garmerex.creation.carsicknessprevention.wxapi.WXPayEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pay.PayResultOk
import kotlin.time.Duration.Companion.seconds

fun BuyVipViewModel.buyVip(productId: String) {
    viewModelScope.launch {
        runCatching {
            updateState(PayLoading)
            val createOrderResp = withContext(Dispatchers.IO) { NetworkApi.api.wechatPayOrder(productId) }
            // An unsuccessful order response ends the coroutine here with the server's message,
            // and the outer failure handler does not run.
            if (!createOrderResp.isSuccess) { updateState(PayFailure(false, createOrderResp.message)); return@launch }
            val order = createOrderResp.requireData()
            val result = WXPayEntryActivity.pay(getApplication(), order.payData)
            if (result is PayResultOk) {
                // Waits three seconds after a successful payment before fetching user info. The
                // success state is set even if that fetch fails or throws.
                delay(3.seconds)
                val userResp = runCatching { withContext(Dispatchers.IO) { userInfoLoadCall() } }.getOrNull()
                if (userResp?.isSuccess == true) updateUser(userResp.requireData())
                updateState(SuccessResult(false))
            } else updateState(PayFailure(false, "支付失败"))
        }.onFailure { updateState(PayFailure(false, "购买失败")); Log.e("BuyVip", "wechat pay failed", it) }
    }
}

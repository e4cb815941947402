package app.payment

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
        // Any throwable from the steps below is mapped to a generic failure state.
        runCatching {
            setState(PayLoading)
            val createOrderResp = withContext(Dispatchers.IO) { NetworkApi.api.wechatPayOrder(productId) }
            // return@launch ends the coroutine without throwing, so onFailure is not reached.
            if (!createOrderResp.isSuccess) { setState(PayFailure(false, createOrderResp.message)); return@launch }
            val order = createOrderResp.data
            val result = WXPayEntryActivity.pay(getApplication(), order.payData)
            if (result is PayResultOk) {
                // Waits three seconds after a successful payment before fetching user info. The
                // success state is set even if that fetch fails.
                delay(3.seconds)
                val userResp = withContext(Dispatchers.IO) { getUserInfo() }
                if (userResp.isSuccess) refreshUser(userResp.data)
                setState(SuccessResult(false))
            } else setState(PayFailure(false, "支付失败"))
        }.onFailure { setState(PayFailure(false, "购买失败")); D0.c_2.k() }
    }
}

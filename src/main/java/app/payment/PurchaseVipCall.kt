package app.payment

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel
import app.support.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

// ============================================================================
// 购买VIP
// ============================================================================
fun BuyVipViewModel.purchaseVipCall(orderSn: String, activity: Activity) {
    viewModelScope.launch {
        runCatching {
            updateState(VipEvents)
            val order = withContext(Dispatchers.IO) { alipayOrderCall(orderSn) }
            // When the order fails, the server message is shown and the payment is never
            // attempted.
            if (!order.isSuccess) {
                updateState(PayFailure(false, order.message))
                return@launch
            }
            val payResult = withContext(Dispatchers.IO) { alipayPayCall(activity, order) }
            // resultStatus 为 9000 时支付成功
            if (payResult["resultStatus"] != "9000") {
                updateState(PayFailure(false, "支付失败"))
                return@launch
            }
            delay(1.seconds)
            val userInfo = withContext(Dispatchers.IO) { userInfoLoadCall() }
            // A failed user-info reload still ends in PaySuccess. Only the stored user is left
            // unchanged.
            if (userInfo.isSuccess) {
                saveUser(userInfo.data)
            }
            updateState(PaySuccess(false))
        }.onFailure {
            updateState(PayFailure(false, "购买失败"))
            AppLogger.report()
        }
    }
}

/*
 * Runs a VIP purchase on the view model's scope. It loads the Alipay order, hands it to
 * AlipayPayAction, then reloads the user, reporting each stage through updateState. Any exception
 * thrown along the way ends as a PayFailure.
 */
package app.payment

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel
import android.util.Log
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
            updateState(PayLoading)
            // Network calls run on Dispatchers.IO, and their results are read back on the
            // launching dispatcher.
            val order = withContext(Dispatchers.IO) { alipayOrderCall(orderSn) }
            if (!order.isSuccess) {
                updateState(PayFailure(false, order.message))
                return@launch
            }
            // The pay action gets the Activity and returns a map, of which only the resultStatus
            // key is checked.
            val payResult = withContext(Dispatchers.IO) { AlipayPayAction(activity, order).invoke() }
            // resultStatus 为 9000 时支付成功
            if (payResult["resultStatus"] != "9000") {
                updateState(PayFailure(false, "支付失败"))
                return@launch
            }
            delay(1.seconds)
            val userInfo = runCatching { withContext(Dispatchers.IO) { userInfoLoadCall() } }.getOrNull()
            // A failed user-info reload, a thrown one too, still ends in success. Only the stored
            // user is left unchanged.
            if (userInfo?.isSuccess == true) {
                updateUser(userInfo.requireData())
            }
            updateState(SuccessResult(false))
        }.onFailure {
            // This is reached only for thrown exceptions. The early returns above set their own
            // PayFailure messages.
            updateState(PayFailure(false, "购买失败"))
            Log.e("BuyVip", "alipay failed", it)
        }
    }
}

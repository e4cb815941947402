/*
 * Routes a purchase to the payment path that matches the selected pay type.
 */
package app.ui.home

import android.app.Activity
import app.config.PayType
import app.payment.buyVip
import app.payment.purchaseVipCall
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel

/**
 * The pay sheet's confirm: buys the chosen package with the chosen pay type. No pay type chosen
 * starts nothing.
 */
class PurchaseAction(
    private val viewModel: BuyVipViewModel,
    private val activity: Activity,
) : (PayType?, String) -> Unit {
    override fun invoke(payType: PayType?, productId: String) {
        // Only the Alipay path receives the activity. WeChat Pay goes through the view model
        // alone.
        when (payType) {
            PayType.Wechat -> viewModel.buyVip(productId)
            PayType.Alipay -> viewModel.purchaseVipCall(productId, activity)
            null -> Unit
        }
    }
}

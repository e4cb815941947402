/*
 * Loads the VIP packages off the main thread and always leaves the view model with a package list,
 * which is empty on any failure.
 */
package app.payment

import android.util.Log
import app.config.SkuListData
import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi
import com.garmerex.creation.carsicknessprevention.feature.vip.BuyVipViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The view model's initial job (launched by BuyVipLaunchAction): loads the VIP packages
 * (POST order/skuList). A failure leaves an empty list and shows the reason.
 */
class BuyVipInitAction(private val viewModel: BuyVipViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // Only the request runs on the IO dispatcher; the view model updates happen back on
            // the calling context.
            val response = withContext(Dispatchers.IO) { NetworkApi.api.getVipPackageList() }
            if (response.isSuccess) {
                // If data is not SkuListData, the cast throws here and control goes to onFailure,
                // which also empties the list.
                viewModel.updatePackages(VipPackagesLoaded((response.data as SkuListData).skuList))
            } else {
                // An empty list still counts as loaded, so the package state leaves Idle even when
                // the server reports failure.
                viewModel.updatePackages(VipPackagesLoaded(emptyList<Any>()))
                viewModel.updateState(PayFailure(false, response.message))
            }
        }.onFailure {
            viewModel.updatePackages(VipPackagesLoaded(emptyList<Any>()))
            viewModel.updateState(PayFailure(false, "加载失败"))
            Log.e("BuyVip", "sku list failed", it)
        }
    }
}

/*
 * Holds the buy-VIP page's state as two StateFlows exposed read-only, with plain setters that
 * payment code outside this class calls. Redeeming a code runs on viewModelScope: it sets loading,
 * calls the exchange endpoint off the main thread, then fetches the user and stores it before
 * reporting success. Any exception along the way becomes a generic failure state and a log entry.
 */
package com.garmerex.creation.carsicknessprevention.feature.vip

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.config.User
import app.config.userPreferencesDataStore
import app.payment.PayFailure
import app.payment.PayIdle
import app.payment.PayLoading
import app.payment.PayUiState
import app.payment.SuccessResult
import app.payment.UserPrefsBuilderAction
import app.payment.VipPackageUiState
import app.payment.exchangeCodeCall
import app.payment.userInfoLoadCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The buy-VIP page's state: the package list (loaded once by BuyVipLaunchAction), the state of a
 * purchase or redeem, and saving the refreshed user. The WeChat Pay and Alipay purchases are the
 * extensions buyVip and purchaseVipCall.
 */
class BuyVipViewModel(application: Application) : AndroidViewModel(application) {
    private val _vipPackagesState = MutableStateFlow<VipPackageUiState>(VipPackageUiState.Idle)
    val vipPackagesState: StateFlow<VipPackageUiState> = _vipPackagesState.asStateFlow()

    private val _payState = MutableStateFlow<PayUiState>(PayIdle)
    val payState: StateFlow<PayUiState> = _payState.asStateFlow()

    // Set by BuyVipLaunchAction so the package list loads once per view model.
    @JvmField
    var started = false

    fun updateState(state: PayUiState) {
        _payState.value = state
    }

    fun updatePackages(state: VipPackageUiState) {
        _vipPackagesState.value = state
    }

    /** Replaces only the stored user; suspends until the DataStore write finishes. */
    suspend fun updateUser(user: User) {
        getApplication<Application>().userPreferencesDataStore.updateData { preferences ->
            UserPrefsBuilderAction(user).invoke(preferences)
        }
    }

    // 兑换码：成功后刷新用户信息
    fun exchange(code: String) {
        viewModelScope.launch {
            runCatching {
                updateState(PayLoading)
                // Only the network calls run on Dispatchers.IO. The state updates around them stay
                // on the dispatcher of viewModelScope.
                val response = withContext(Dispatchers.IO) { exchangeCodeCall(code) }
                // A refused code shows the server's message.
                if (!response.isSuccess) {
                    updateState(PayFailure(true, response.message))
                    // return@launch leaves the whole coroutine from inside runCatching, so the
                    // user refresh and the success state are skipped.
                    return@launch
                }
                val userInfo = withContext(Dispatchers.IO) { userInfoLoadCall() }
                // A failed user refresh is not treated as a failure: the code was already
                // redeemed, so success is still shown and the previously stored user is kept.
                if (userInfo.isSuccess) updateUser(userInfo.requireData())
                updateState(SuccessResult(true))
            }.onFailure {
                updateState(PayFailure(true, "兑换失败"))
                Log.e("BuyVip", "exchange failed", it)
            }
        }
    }
}

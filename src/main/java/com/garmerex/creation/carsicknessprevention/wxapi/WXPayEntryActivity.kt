/*
 * Bridges WeChat Pay's activity callback to a suspending call. pay sends a PayReq built from the
 * server's order and waits on a deferred held in the companion. onResp of whichever instance
 * WeChat starts then completes that deferred. Only one payment waits at a time, and a new pay ends
 * the previous one as cancelled.
 */
package com.garmerex.creation.carsicknessprevention.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.config.PayData
import app.wechat.WECHAT_APP_ID
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CompletableDeferred
import pay.PayResult
import pay.PayResultFailed
import pay.PayResultOk

/**
 * WeChat answers a payment by starting this activity (WeChat looks it up by this package and
 * class name). It hands the answer to the waiting pay() call and closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    /**
     * An instance that is already running receives the new intent here. setIntent keeps getIntent
     * in step with it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        if (!WXAPIFactory.createWXAPI(this, WECHAT_APP_ID).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        // pending is taken and cleared before completing, so a repeated answer finds nothing and
        // is dropped.
        val deferred = pending
        pending = null
        // errCode 0 is a paid order; -1 (error) and -2 (cancelled) are not.
        deferred?.complete(if (resp.errCode == BaseResp.ErrCode.ERR_OK) PayResultOk else PayResultFailed(resp.errCode))
        finish()
    }

    companion object {
        /**
         * Kept in the companion so it belongs to the process rather than to an activity instance.
         * The caller and the instance WeChat starts both reach the same deferred.
         */
        private var pending: CompletableDeferred<PayResult>? = null

        /** Sends the server's prepay order to WeChat and waits for WeChat's answer. */
        suspend fun pay(context: Context, payData: PayData): PayResult {
            val api = WXAPIFactory.createWXAPI(context, payData.appId)
            api.registerApp(payData.appId)
            val req = PayReq().apply {
                appId = payData.appId
                partnerId = payData.partnerId
                prepayId = payData.prepayId
                packageValue = payData.packageName
                nonceStr = payData.nonceStr
                // PayReq carries the timestamp as a string.
                timeStamp = payData.timestamp.toString()
                sign = payData.sign
            }
            val deferred = CompletableDeferred<PayResult>()
            // Completing the previous deferred as cancelled releases an earlier caller instead of
            // leaving it suspended with no answer.
            pending?.complete(PayResultFailed(BaseResp.ErrCode.ERR_USER_CANCEL))
            pending = deferred
            // If sendReq reports failure, no answer will come. Pending is cleared and -1 is
            // returned at once instead of waiting.
            if (!api.sendReq(req)) {
                pending = null
                return PayResultFailed(-1)
            }
            return deferred.await()
        }
    }
}

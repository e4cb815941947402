/*
 * Receives WeChat's callback intent and lets the WeChat SDK parse it into a request or a response.
 * Sign-in responses go to one shared WechatAuthClient, and the activity finishes after handling or
 * when the SDK rejects the intent.
 */
package com.garmerex.creation.carsicknessprevention.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.WECHAT_APP_ID
import app.wechat.WechatAuthClient
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers a sign-in request by starting this activity (WeChat looks it up by this package
 * and class name). It hands the answer to authClient and closes.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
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
        if (!WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true).handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        authClient.onResp(resp)
        finish()
    }

    companion object {
        /**
         * One client serves the whole process, so the waiting login() and the answer arriving in
         * any instance of this activity meet at the same pending deferred.
         */
        @JvmField
        val authClient = WechatAuthClient()
    }
}

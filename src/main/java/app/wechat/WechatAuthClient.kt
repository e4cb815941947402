/*
 * Runs one WeChat sign-in at a time. login sends a SendAuth request and suspends on a deferred,
 * which onResp later completes with WeChat's answer. The pending deferred and the request's state
 * string link the two calls. A second login ends the first as cancelled, and onResp ignores any
 * answer when nothing is pending.
 */
package app.wechat

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred

// 微信开放平台的 AppID（与 OpenCustomerServiceAction 相同的占位值）
const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

// 微信授权结果：成功时带 code，其余（取消、拒绝、发送失败）为 WechatAuthFailure
sealed interface WechatAuthResult

data class WechatAuthSuccess(val code: String) : WechatAuthResult

data class WechatAuthFailure(val errCode: Int) : WechatAuthResult

/**
 * Sends the WeChat sign-in request and waits for WeChat's answer, which reaches WXEntryActivity
 * and is handed on here through onResp.
 */
class WechatAuthClient {
    private var pending: CompletableDeferred<WechatAuthResult>? = null
    /**
     * Set to a fresh random value for each request, so an answer to an older request fails the
     * state match in onResp.
     */
    private var state: String? = null

    suspend fun login(context: Context): WechatAuthResult {
        val api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true)
        api.registerApp(WECHAT_APP_ID)
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = UUID.randomUUID().toString()
        }
        val deferred = CompletableDeferred<WechatAuthResult>()
        // A newer login replaces an unanswered one.
        pending?.complete(WechatAuthFailure(BaseResp.ErrCode.ERR_USER_CANCEL))
        pending = deferred
        state = req.state
        // If sendReq reports failure, no answer will come. Pending is cleared and -1 is returned
        // at once instead of waiting.
        if (!api.sendReq(req)) {
            pending = null
            return WechatAuthFailure(-1)
        }
        return deferred.await()
    }

    fun onResp(resp: BaseResp) {
        // pending is taken and cleared before completing, so a repeated answer finds nothing and
        // is dropped.
        val deferred = pending ?: return
        pending = null
        // Only an OK answer to this request's state carries a usable code.
        val result = if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK &&
            resp.state == state && !resp.code.isNullOrEmpty()
        ) {
            WechatAuthSuccess(resp.code)
        } else {
            WechatAuthFailure(resp.errCode)
        }
        deferred.complete(result)
    }
}

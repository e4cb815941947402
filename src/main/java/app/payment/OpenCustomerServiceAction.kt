/*
 * When invoked, opens a WeChat customer service chat from the given activity, so it can be passed
 * as a plain no-argument callback. The request is sent only when the installed WeChat reports an
 * API level at or above the checked value, and otherwise nothing happens.
 */
package app.payment

import android.app.Activity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

// Opens the WeChat customer service chat when the installed WeChat supports it.
internal class OpenCustomerServiceAction(
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID").apply {
            if (wxAppSupportAPI >= 671090490) {
                val req = WXOpenCustomerServiceChat.Req().apply {
                    corpId = "YOUR_CORP_ID"
                    url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                }
                sendReq(req)
            }
        }
    }
}

/*
 * Sends the authorization code from a successful WeChat auth to the login API and returns its
 * response unchanged.
 */
package app.login

import app.config.BaseResponse
import app.config.WechatLoginData
import app.wechat.WechatAuthSuccess
import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

// 挂起函数：微信登录 Request 的主流程执行器。
suspend fun WechatLoginRequest(authResult: WechatAuthSuccess): BaseResponse<WechatLoginData> {
    val code = authResult.code
    return NetworkApi.api.wechatLogin(code)
}

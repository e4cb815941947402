/*
 * Runs the login sequence: marks Loading, gets a WeChat authorization, exchanges it on the IO
 * dispatcher for a token, stores the token in the user preferences DataStore, then fetches the
 * user, saves it, reports the sign-in to analytics and marks Success. Each unsuccessful step marks
 * Failed and returns early.
 */
package app.login

import android.app.Application
import app.config.User
import app.config.WechatLoginData
import app.config.userPreferencesDataStore
import app.wechat.WechatAuthSuccess
import com.garmerex.creation.carsicknessprevention.feature.login.LoginViewModel
import com.garmerex.creation.carsicknessprevention.wxapi.WXEntryActivity
import com.umeng.analytics.MobclickAgent
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 挂起函数：登录 Flow 的主流程执行器。
suspend fun LoginFlowCoroutine(viewModel: LoginViewModel) {
    runCatching {
        viewModel.updateState(LoginState.Loading)
        // Anything other than WechatAuthSuccess ends the flow as Failed.
        val authResult = WXEntryActivity.authClient.login(viewModel.getApplication<Application>())
        if (authResult !is WechatAuthSuccess) {
            viewModel.updateState(LoginState.Failed)
            // runCatching is inline, so this return leaves the whole function and onFailure is not
            // invoked.
            return
        }
        val loginResponse = withContext(Dispatchers.IO) {
            WechatLoginRequest(authResult)
        }
        if (!loginResponse.isSuccess) {
            viewModel.updateState(LoginState.Failed)
            return
        }
        // If data is not WechatLoginData, the cast throws and onFailure marks Failed.
        val token = (loginResponse.data as WechatLoginData).authorization
        viewModel.getApplication<Application>().userPreferencesDataStore.updateData(
            SetTokenTransform(
                token
            )
        )
        val userResponse = withContext(Dispatchers.IO) { UserInfoRequest() }
        if (!userResponse.isSuccess) {
            viewModel.updateState(LoginState.Failed)
            return
        }
        val userInfo = userResponse.data as User
        viewModel.saveUser(userInfo)
        MobclickAgent.onProfileSignIn(userInfo.userId.toString())
        MobclickAgent.userProfile("nickname", userInfo.nickname)
        viewModel.updateState(LoginState.Success)
        return
    }.onFailure { throwable ->
        // 处理 runCatching 捕获到的异常
        viewModel.updateState(LoginState.Failed)
        Log.e("LoginFlow", "login failed", throwable)
    }
}

package app.login

import app.config.BaseResponse
import app.config.User
import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

// 挂起函数：用户信息 Request 的主流程执行器。
suspend fun UserInfoRequest(): BaseResponse<User> = NetworkApi.api.getUserInfo()

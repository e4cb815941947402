package app.payment

import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

// 在支付成功后获取用户信息
suspend fun userInfoLoadCall() = NetworkApi.api.getUserInfo()

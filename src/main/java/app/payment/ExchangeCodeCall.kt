package app.payment

import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

// 发送兑换请求
suspend fun exchangeCodeCall(code: String) = NetworkApi.api.exchange(code)

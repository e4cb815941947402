/*
 * Suspending request for the Alipay pay order of one order number.
 */
package app.payment

import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

suspend fun alipayOrderCall(orderSn: String) = NetworkApi.api.alipayPayOrder(orderSn)

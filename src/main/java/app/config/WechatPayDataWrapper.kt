/*
 * Holds the payment parameters under a payData key, as returned by wechatPayOrder.
 */
package app.config

import kotlinx.serialization.Serializable

@Serializable
data class WechatPayDataWrapper(
    val payData: PayData
)

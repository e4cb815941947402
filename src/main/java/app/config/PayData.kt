/*
 * Holds WeChat Pay parameters, mapping lowercase wire keys such as noncestr and prepayid onto
 * camel-case properties; timestamp and sign keep their own names.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PayData(
    @SerialName("appid") val appId: String,
    @SerialName("noncestr") val nonceStr: String,
    @SerialName("package") val packageName: String,
    @SerialName("partnerid") val partnerId: String,
    @SerialName("prepayid") val prepayId: String,
    val timestamp: Long,
    val sign: String
)

/*
 * Each payment type decodes from its @SerialName, so the string alipay becomes Alipay.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pay types of the remote config; the wire names are those EnumSerializerProvider gives.
 */
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.PayType")
enum class PayType {
    @SerialName("wechatpay") Wechat,
    @SerialName("alipay") Alipay,
}

/*
 * Models one purchasable item for kotlinx.serialization.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so input missing any key fails decoding.
 */
@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.Sku")
data class Sku(
    val id: String,
    val title: String, // 商品标题/名称
    val price: Double,
    val desc: String
)

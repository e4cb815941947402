/*
 * Wraps a list of Sku records under a single skuList key.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garmerex.creation.carsicknessprevention.core.data.SkuListData")
data class SkuListData(val skuList: List<Sku>)

/*
 * Builds the pay button's label: a fixed prefix followed by the formatted price of the product
 * whose id matches the shared selected id.
 */
package app.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.config.Sku
import login.navigation.AppUtils.formatNumber

internal class BuyVipButtonContent(
    val products: List<Sku>?,
    private val selectedId: MutableState<String?>,
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
    ) {
        // If products is null or no product matches selectedId, only the prefix is shown.
        Text(
            text =
                StringBuilder("确定支付 ¥").append(
                    products?.find { it.id == selectedId.value }
                        ?.let { formatNumber(it.price) } ?: "",
                ).toString(),
        )
    }
}

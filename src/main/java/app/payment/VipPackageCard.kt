/*
 * Draws one VIP package as a row: its title, an optional highlighted description badge, then its
 * price pushed to the right edge.
 */
package app.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.Sku
import login.navigation.AppUtils

@Composable
fun ColumnScope.VipPackageCard(product: Sku) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(product.title, style = MaterialTheme.typography.titleMedium)
        // The badge is drawn only when desc is non-empty, so an empty desc leaves just the title
        // and price.
        if (product.desc.isNotEmpty()) {
            // Padding before background leaves a 4 dp gap outside the error-coloured badge.
            // Padding after it insets the text within the badge.
            Text(
                product.desc,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .background(MaterialTheme.colorScheme.error, RoundedCornerShape(4.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onError)
            )
        }
        // The weighted spacer takes all leftover width, which pushes the price to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        // The price is formatted by AppUtils.formatNumber and prefixed with a ¥ sign.
        Text("¥" + AppUtils.formatNumber(product.price), style = MaterialTheme.typography.titleLarge)
    }
}

/*
 * Column content that lists the VIP benefits as three vipDesItem entries. Each entry is separated
 * by a 10 dp spacer, and the column has 10 dp horizontal and 20 dp vertical padding. It is a
 * composable lambda on ColumnScope, so a caller can pass it as a card's content.
 */
package app.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val VipBenefitsCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        vipDesItem("无限制使用防晕车功能")
        Spacer(Modifier.height(10.dp))
        vipDesItem("可以使用更多的主题风格")
        Spacer(Modifier.height(10.dp))
        vipDesItem("去掉应用内广告")
    }
}

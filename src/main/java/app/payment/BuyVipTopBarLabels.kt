package app.payment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once as a static so the same instance is reused.
 */
object BuyVipTopBarLabels {
    // 购买会员页顶栏按钮（BuyVipTopBarActions）的文字：打开兑换码弹窗
    val exchangeLabel: @Composable RowScope.() -> Unit = { Text("兑换码") }
}

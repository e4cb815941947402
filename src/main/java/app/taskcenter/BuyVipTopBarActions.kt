package app.taskcenter

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.payment.BuyVipTopBarLabels
import app.ui.home.SetFlagAction

// 购买 VIP 页顶栏的操作按钮
internal fun BuyVipTopBarActions(showDialog: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    TextButton(onClick = SetFlagAction(showDialog, 15), content = BuyVipTopBarLabels.exchangeLabel)
}

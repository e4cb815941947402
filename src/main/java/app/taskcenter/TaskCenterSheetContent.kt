package app.taskcenter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.payment.ComposableSingletons
import app.task.components.TaskHelpSheet
import app.ui.home.SetFlagAction

// 购买 VIP 页顶栏的操作按钮
internal fun BuyVipTopBarActions(showSheet2: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    TextButton(onClick = SetFlagAction(showSheet2, 15), content = ComposableSingletons.footerLambda)
}

// 任务中心底部弹窗内容
internal fun TaskCenterSheetContent(showSheet2: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
    TaskHelpSheet(SetFlagAction(showSheet2, 11))
}

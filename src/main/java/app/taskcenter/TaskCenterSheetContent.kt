package app.taskcenter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.task.components.TaskHelpSheet
import app.ui.home.SetFlagAction

// 任务中心底部弹窗内容
internal fun TaskCenterSheetContent(showHelp: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
    TaskHelpSheet(SetFlagAction(showHelp, 11))
}

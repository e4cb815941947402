/*
 * Builds the task center page from the view model's readable state, starting a collector and a
 * one-time load, and lays out a Scaffold with a top bar, tab content and an optional bottom
 * banner. The top bar shares two local states, showHelp and debugAction, which decide whether the
 * help sheet and the confirm dialog appear. Confirming the dialog closes it first and then runs
 * the chosen reset job.
 */
package app.taskcenter

import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.task.components.DebugResetState
import app.task.components.DebugResetTitle
import app.task.components.DebugResetWarning
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import kotlinx.coroutines.launch

/**
 * 任务中心页面：顶栏（返回、调试操作、帮助）、内容、底部 Banner、帮助弹窗与调试确认框
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TaskCenterScreen(viewModel: TaskCenterViewModel, onBack: () -> Unit, activity: Activity?) {
    // collectAsStateWithLifecycle pauses collection while the screen is below STARTED. The State
    // object itself is handed down, so children read value and recompose on their own.
    val uiState = viewModel.readableState.collectAsStateWithLifecycle()
    val showHelp = remember { mutableStateOf(false) }
    val debugAction = remember { mutableStateOf<DebugResetState?>(null) }

    TaskCenterCollector(viewModel, LocalContext.current)
    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect(Unit) { loadTaskCenterJob(viewModel) }

    val content = TaskCenterContent(activity, uiState, viewModel, uiState.value.selectedTab)
    Scaffold(
        topBar = { TaskCenterTopBar(onBack, showHelp, debugAction, uiState) },
        bottomBar = {
            // The banner needs both the remote switch and the per-user visibility.
            if (activity != null && uiState.value.isBottomBannerEnabled && uiState.value.isBannerVisible) {
                TaskCenterBottomBanner(activity, viewModel)
            }
        },
    ) { padding -> content(padding) }

    if (showHelp.value) {
        ModalBottomSheet(onDismissRequest = { showHelp.value = false }, content = TaskCenterSheetContent(showHelp))
    }

    // A non-null debugAction both opens the dialog and picks which reset the confirm button runs.
    // Setting it back to null closes the dialog.
    debugAction.value?.let { action ->
        AlertDialog(
            onDismissRequest = { debugAction.value = null },
            title = { DebugResetTitle(action) },
            text = { DebugResetWarning(action) },
            confirmButton = {
                Button(
                    onClick = {
                        debugAction.value = null
                        viewModel.viewModelScope.launch(viewModel.dispatchers.io) {
                            // The job runs on viewModelScope with the view model's IO dispatcher,
                            // not on a composition scope, so closing the dialog or leaving the
                            // screen does not cancel it.
                            when (action) {
                                DebugResetState.SIMULATE_RESET -> simulateDailyResetJob(viewModel)
                                DebugResetState.CLEAR_ALL -> clearTaskDataJob(viewModel)
                            }
                        }
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (action == DebugResetState.CLEAR_ALL) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                    ),
                ) { Text("确定") }
            },
            dismissButton = { TextButton(onClick = { debugAction.value = null }) { Text("取消") } },
        )
    }
}

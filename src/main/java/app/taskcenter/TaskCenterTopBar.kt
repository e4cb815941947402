package app.taskcenter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.task.components.DebugResetState
import app.ui.home.SetFlagAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskCenterTopBar(onBack: () -> Unit, showHelp: MutableState<Boolean>, debugAction: MutableState<DebugResetState?>, uiState: State<TaskCenterUiState>) {
    // The debug actions show only when the remote config allows them; the help sheet is always
    // offered. The container and title colors follow the theme surface and onSurface colors.
    TopAppBar(title = TaskCenterTitleLambda, navigationIcon = { IconButton(onClick = onBack, content = BackIconLambda) }, actions = {
        if (uiState.value.isDebugActionAllowed) {
            IconButton(onClick = { debugAction.value = DebugResetState.SIMULATE_RESET }, content = RefreshIconLambda)
            IconButton(onClick = { debugAction.value = DebugResetState.CLEAR_ALL }, content = ClearDataIconLambda)
        }
        IconButton(onClick = SetFlagAction(showHelp, 15), content = HelpIconLambda)
    }, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface, titleContentColor = MaterialTheme.colorScheme.onSurface))
}

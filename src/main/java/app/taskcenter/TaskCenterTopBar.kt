package app.taskcenter

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.main.ToolbarLambda
import app.ui.home.DropdownMenuLambda

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TaskCenterTopBar(viewModel: SubmitAnswer, navigationArg: Int, showSheet2: MutableState<Boolean>, firstneed2: MutableState<Boolean>, kq2: MutableState<Boolean>, uiState2: State<TermsPrivacyScaffoldState>) {
    // The action menu gets all three sheet flags plus the UI state; the container and title colors
    // follow the theme surface and onSurface colors.
    TopAppBar(title = TopBarTitle.titleLambda, navigationIcon = ToolbarLambda(viewModel, navigationArg, 1), actions = DropdownMenuLambda(showSheet2, firstneed2, kq2, uiState2), colors = TopAppBarDefaults.smallTopAppBarColors(containerColor = MaterialTheme.colorScheme.surface, titleContentColor = MaterialTheme.colorScheme.onSurface))
}

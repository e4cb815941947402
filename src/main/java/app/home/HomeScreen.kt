/*
 * Builds the home screen from the main view model's state. The navigation drawer and top bar wrap
 * the service toggle, and a bottom sheet reacts to stops caused by the usage limit. Data flows one
 * way: running state and preferences come from the view model, VIP status comes from its own flow,
 * and user actions leave through the callbacks passed in. Two coroutine scopes are used: the
 * composition's scope for opening the drawer and deleting the account, and the activity's
 * lifecycle scope for work that must outlive this screen.
 */
package app.home

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.drawer.HomeContent
import app.horizon.Running
import app.horizon.Stopped
import app.main.ActivityNavigationAction
import app.main.MainActivityActions
import app.main.ViewModelHelper
import app.ui.compose.LoadingIndicator
import app.ui.home.DrawerActionLambda
import app.ui.home.DrawerOpenCoroutine
import app.ui.home.DrawerSheetLambda
import app.ui.home.LoadingFlagCoroutine
import app.ui.home.MenuIconLambda
import app.ui.home.SettingsIconLambda
import app.ui.home.UsageExceedBottomSheet
import app.vip.VipStatus
import app.vip.vipStatusFlow
import com.garmerex.creation.carsicknessprevention.R
import kotlinx.coroutines.launch

/**
 * 首页：顶栏（菜单打开侧边栏，设置图标进入参数设置）、悬浮窗开关、侧边栏，
 * 以及服务因使用时长达上限而停止时的底部弹窗。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onToggleService: MainActivityActions,
    navigateToLogin: () -> Unit,
    navigateToBuyVip: () -> Unit,
    openTaskCenter: ActivityNavigationAction,
    onOverlaySettings: MainActivityActions,
    navigateToSettings: () -> Unit,
    navigateToAboutUs: () -> Unit,
    navigateToSoftwarePrinciples: () -> Unit,
    openGuide: ActivityNavigationAction,
    openWebPage: (String, String) -> Unit
) {
    // The same context is the key for the VIP flow, the source of the two preference reads, and
    // the activity cast below.
    val context = LocalContext.current
    val viewModel = ViewModelHelper.rememberMainActivityViewModel()
    // Collection pauses while the lifecycle is below STARTED and resumes on return, so the screen
    // catches up to the latest state after coming back.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Both values are taken from the latest state on every recomposition, so they never lag behind
    // it.
    val preferences = state.userPreferences()
    val runningState = state.runningState()
    // remember keeps one flow per context, so a recomposition does not restart it; VipStatus.EMPTY
    // is shown until the flow first emits.
    val vipStatus by remember(context) { vipStatusFlow(context) }.collectAsStateWithLifecycle(VipStatus.EMPTY)
    // This scope is cancelled when the screen leaves composition, which also cancels a drawer
    // animation or an account deletion still running on it.
    val scope = rememberCoroutineScope()
    // Outlives this screen: the drawer's task-centre entry waits here for a login started from it.
    val activityScope = (context as ComponentActivity).lifecycleScope
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Set while the account is being deleted; a scrim covers the screen meanwhile.
    val deleting = remember { mutableStateOf(false) }
    // Handed to DrawerActionLambda together with the activity scope; like deleting, it does not
    // survive recreation.
    val loginPending = remember { mutableStateOf(false) }

    // Wrapping the drawer as well as the page means that, during a deletion, the drawer cannot be
    // used either.
    LoadingIndicator(deleting.value) {
        // DrawerSheetLambda takes its arguments positionally and is invoked at once, so their
        // order must match its parameters. The drawer-entry preference is re-read every time the
        // sheet recomposes. MainActivityActions is remembered per view model, so the sheet keeps
        // receiving the same action object.
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                DrawerSheetLambda(
                    300.dp,
                    preferences,
                    vipStatus,
                    navigateToLogin,
                    navigateToAboutUs,
                    DrawerActionLambda(preferences, openTaskCenter, activityScope, navigateToLogin, loginPending, context),
                    isTaskCenterEntryEnabled(context),
                    navigateToSoftwarePrinciples,
                    remember(viewModel) { MainActivityActions(3, viewModel) },
                    { scope.launch { with(LoadingFlagCoroutine(viewModel, deleting)) { invoke() } } },
                    navigateToSettings,
                    openGuide,
                    openWebPage
                )()
            }
        ) {
            // The menu button opens the drawer through a coroutine launched on scope. Both icons
            // carry content descriptions so screen readers can name them.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(stringResource(R.string.app_name)) },
                        navigationIcon = {
                            IconButton(
                                onClick = { scope.launch { with(DrawerOpenCoroutine(drawerState)) { invoke() } } },
                                modifier = Modifier.semantics { contentDescription = "菜单" }
                            ) { MenuIconLambda.instance() }
                        },
                        actions = {
                            IconButton(
                                onClick = navigateToSettings,
                                modifier = Modifier.semantics { contentDescription = "参数设置" }
                            ) { SettingsIconLambda.instance() }
                        }
                    )
                }
            ) { innerPadding ->
                Box(Modifier.padding(innerPadding)) {
                    // Only Running turns the toggle on; a Stopped state shows it off, whatever its
                    // byLimit value.
                    HomeContent(runningState is Running, onToggleService)
                }
            }
        }
    }

    // 使用时长已达上限：服务每次因此停止（新的 Stopped(true)）时弹出一次，关闭后到下次停止前不再弹出
    var showUsageExceeded by rememberSaveable(runningState) { mutableStateOf((runningState as? Stopped)?.byLimit == true) }
    // A new Stopped(true) makes the flag true and shows the sheet, while Running or Stopped(false)
    // makes it false. Dismissing sets it false, and it stays false until runningState becomes a
    // different object.
    if (showUsageExceeded) {
        // showBuyVip comes from the task-centre availability preference, which is true when unset.
        // The sheet state is created fresh each time the sheet enters composition.
        UsageExceedBottomSheet(
            onDismiss = { showUsageExceeded = false },
            onGoToTaskCenter = openTaskCenter,
            onBuyVip = navigateToBuyVip,
            showBuyVip = isTaskCenterEnabled(context),
            sheetState = rememberModalBottomSheetState()
        )
    }
}

/** 任务中心总开关（远程配置写入，默认开） */
private fun isTaskCenterEnabled(context: Context): Boolean =
    context.getSharedPreferences("task_center_availability", Context.MODE_PRIVATE)
        .getBoolean("task_center_enabled", true)

/** 侧边栏的任务中心入口开关（远程配置写入，默认开） */
private fun isTaskCenterEntryEnabled(context: Context): Boolean =
    context.getSharedPreferences("task_center_config", Context.MODE_PRIVATE)
        .getBoolean("task_center_drawer_entry_enabled", true)

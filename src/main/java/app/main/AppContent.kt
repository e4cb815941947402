/*
 * Root navigation. It adapts the untyped snackbar callback to a typed suspend function and builds
 * the destination graph once per set of callbacks. Both go to a NavHost that starts at HomeRoute.
 */
package app.main

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import app.home.HomeRoute

/**
 * 导航宿主：从首页开始，目的地由 [NavGraphSetup] 注册。
 * onToggleService 为首页的开关，onStartService 在进入参数设置页前启动悬浮窗，
 * onOverlaySettings 打开悬浮窗权限设置。
 */
@Composable
fun AppContent(
    appState: AppState,
    onShowSnackbar: SnackbarActionLambda,
    modifier: Modifier?,
    onToggleService: MainActivityActions,
    onStartService: () -> Unit,
    onOverlaySettings: MainActivityActions
) {
    val showSnackbar = remember(onShowSnackbar) {
        // The cast throws ClassCastException if invoke returns anything other than a Boolean.
        val show: suspend (String, String?) -> Boolean =
            { message, actionLabel -> onShowSnackbar.invoke(message, actionLabel) as Boolean }
        show
    }
    val navController = appState.navController
    // The Activity context and the coroutine scope are read only when the graph is first built.
    // They are not keys, so the cast to Activity must hold at that point.
    val graph = remember(navController, showSnackbar, onToggleService, onStartService, onOverlaySettings) {
        NavGraphSetup(
            onToggleService,
            navController,
            onOverlaySettings,
            showSnackbar,
            appState.context as Activity,
            onStartService,
            appState.coroutineScope
        )
    }
    NavHost(
        navController = navController,
        startDestination = HomeRoute,
        modifier = modifier ?: Modifier,
        builder = graph
    )
}

/*
 * Holds a back stack entry, a modifier and the home screen's callback objects so the home route
 * can be composed later as one invokable object. invoke forwards each stored value to HomeRoute
 * and adds no logic of its own.
 */
package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.main.ActionLambda
import app.main.ActivityNavigationAction
import app.main.MainActivityActions
import app.main.MainContentLambda
import app.main.NavigationAction

class HomeContentLambda(
    private val entry: NavBackStackEntry,
    private val onOpenDrawer: MainActivityActions,
    private val onBuy: NavigationAction,
    private val onSettings: NavigationAction,
    private val onDismiss: ActivityNavigationAction,
    private val onSheetAction: MainActivityActions,
    private val onMenuClick: ActionLambda,
    private val onHelp: NavigationAction,
    private val onRefresh: NavigationAction,
    private val onSearch: ActivityNavigationAction,
    private val onNavigate: MainContentLambda,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Named arguments bind each value to its parameter by name, so a change in HomeRoute's
        // parameter order cannot silently swap two callbacks of the same type.
        HomeRoute(
            entry = entry,
            onOpenDrawer = onOpenDrawer,
            onBuy = onBuy,
            onSettings = onSettings,
            onDismiss = onDismiss,
            onSheetAction = onSheetAction,
            onMenuClick = onMenuClick,
            onHelp = onHelp,
            onRefresh = onRefresh,
            onSearch = onSearch,
            onNavigate = onNavigate,
            modifier = modifier
        )
    }
}

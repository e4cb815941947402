/*
 * Registers the app's navigation destinations, each bound to the callbacks it needs. Callbacks are
 * built once per invoke, before each composable call, so every recomposition of a destination
 * reuses the same instances. Route changes go through the controller, and external pages go
 * through ActivityNavigationAction with a numeric kind. Login results go through AppActionLambda,
 * which pops back to the previous entry after a success.
 */
package app.main

import android.app.Activity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.about.navigateToAboutUs
import app.actions.ScopedAction
import app.drawerpage.DrawerPageRoute
import app.drawerpage.DrawerPageScreen
import app.home.HomeRoute
import app.home.HomeScreen
import app.links.LinkPageRoute
import app.links.LinkPageScreen
import app.login.LoginRoute as LoginRouteScreen
import login.navigation.LoginRoute
import login.navigation.navigateToLogin
import app.page.SimplePageRoute
import app.page.SimplePageScreen
import app.principles.SoftwarePrinciplesRoute
import app.principles.SoftwarePrinciplesScreen
import app.principles.navigateToSoftwarePrinciples
import app.vip.BuyVipRoute
import app.vip.BuyVipScreen
import app.vip.navigateToBuyVip
import kotlinx.coroutines.CoroutineScope

/**
 * Has the shape of a NavGraphBuilder block. invoke adds seven destinations to the builder it
 * receives.
 */
class NavGraphSetup(
    private val onToggleService: MainActivityActions,
    private val controller: NavHostController,
    private val onOverlaySettings: MainActivityActions,
    private val showSnackbar: suspend (String, String?) -> Boolean,
    private val target: Activity,
    private val preNavigateAction: () -> Unit,
    private val scope: CoroutineScope
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Bound method references keep each of these callbacks tied to this controller instance.
        val onLogin: () -> Unit = controller::navigateToLogin
        val onBuyVip: () -> Unit = controller::navigateToBuyVip
        // The number passed to ActivityNavigationAction selects which page opens; kinds 0 to 6 are
        // each used exactly once in this graph.
        val openTaskCenter = ActivityNavigationAction(target, 5)
        // ActionLambda kind 0 runs preNavigateAction first and then navigates to DrawerPageRoute.
        val onDrawerPage = ActionLambda(0, preNavigateAction, controller)
        val onAboutUs: () -> Unit = controller::navigateToAboutUs
        val onSoftwarePrinciples: () -> Unit = controller::navigateToSoftwarePrinciples
        val openGuide = ActivityNavigationAction(target, 6)
        // Opens the page in a separate activity rather than as a graph destination.
        val onOpenWebPage: (String, String) -> Unit = { title, url -> openWebPage(target, title, url) }
        builder.composable<HomeRoute> {
            HomeScreen(
                onToggleService,
                onLogin,
                onBuyVip,
                openTaskCenter,
                onOverlaySettings,
                onDrawerPage,
                onAboutUs,
                onSoftwarePrinciples,
                openGuide,
                onOpenWebPage
            )
        }

        // Kind 0 shows the login result snackbar in scope. On success it sets LoginResultKey on
        // the previous entry and pops back to it.
        val onLoginResult = AppActionLambda(controller, scope, showSnackbar, 0)
        val loginControllerAction = NavigationAction(5, controller)
        val loginUserAgreement = ActivityNavigationAction(target, 0)
        val loginPrivacyPolicy = ActivityNavigationAction(target, 1)
        builder.composable<LoginRoute> {
            LoginRouteScreen(onLoginResult, loginControllerAction, loginUserAgreement, loginPrivacyPolicy, onShowSnackbar = showSnackbar)
        }

        // The back callbacks of the simple, VIP, link, principles and drawer pages only pop the
        // current entry.
        val onSimplePageBack: () -> Unit = controller::popBackStack
        builder.composable<SimplePageRoute> {
            SimplePageScreen(onSimplePageBack)
        }

        val onBuyVipBack: () -> Unit = controller::popBackStack
        // Kind 2 selects ScopedAction's behaviour; it shares the scope and snackbar function given
        // to the graph.
        val buyVipAction = ScopedAction(scope, controller, showSnackbar, 2)
        val buyVipAgreement = ActivityNavigationAction(target, 2)
        builder.composable<BuyVipRoute> {
            BuyVipScreen(onBuyVipBack, buyVipAction, buyVipAgreement, showSnackbar)
        }

        val onLinkPageBack: () -> Unit = controller::popBackStack
        val linkPageUserAgreement = ActivityNavigationAction(target, 3)
        val linkPagePrivacyPolicy = ActivityNavigationAction(target, 4)
        builder.composable<LinkPageRoute> {
            LinkPageScreen(onLinkPageBack, linkPageUserAgreement, linkPagePrivacyPolicy)
        }

        val onSoftwarePrinciplesBack: () -> Unit = controller::popBackStack
        builder.composable<SoftwarePrinciplesRoute> {
            SoftwarePrinciplesScreen(onSoftwarePrinciplesBack)
        }

        val onDrawerPageBack: () -> Unit = controller::popBackStack
        builder.composable<DrawerPageRoute> {
            DrawerPageScreen(onDrawerPageBack)
        }
    }
}

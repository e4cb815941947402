/*
 * Adapts LoginScreen to a navigation destination's content lambda. The four constructor values are
 * captured once and forwarded on every call, while the scope, back stack entry and incoming
 * changed value are ignored; null fills LoginScreen's fifth argument.
 */
package login.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.login.LoginScreen
import app.main.ActivityNavigationAction
import app.main.AppActionLambda
import app.state.LoginUiState
import functions.f_2

internal class LoginScreenContent(
    val navController: AppActionLambda,
    val loginState: LoginUiState,
    val onLogin: ActivityNavigationAction,
    val onRegister: ActivityNavigationAction,
    val onNavigate: f_2,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // 262144: Compose changed flags for the call
        LoginScreen(navController, loginState, onLogin, onRegister, null, onNavigate, composer, 262144)
    }

}

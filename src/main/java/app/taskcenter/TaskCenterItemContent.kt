/*
 * Provides a composable function object whose untyped constructor values are cast according to
 * `kind`. Kind 0 draws one task card from a list at the index passed as `arg`. Any other kind is a
 * navigation destination: it watches a login result in the back-stack entry, pops back when that
 * result is false, then checks the current user and either asks for login or shows the VIP
 * purchase route. If a caller passes values of the wrong type, the casts throw
 * `ClassCastException`.
 */
package app.taskcenter

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.garmerex.creation.carsicknessprevention.feature.task.TaskCenterViewModel
import drawer.DrawerCallback
import app.main.ActivityNavigationAction
import app.main.NavigationAction
import main.rememberMainActivityViewModel
import app.growth.TaskState
import app.task.components.TaskCard
import userprefs.isUserLoggedIn
import vip.buyVipRoute

/**
 * The meaning of each field depends on `kind`. For 0: a task-state list, an Activity, a
 * TaskCenterViewModel and a State. Otherwise: a NavigationAction, a DrawerCallback, an
 * ActivityNavigationAction and a three-argument lambda.
 */
class TaskCenterItemContent(
    val data: Any?,
    val activity: Any?,
    val viewModel: Any?,
    val uiState: Any?,
    val kind: Int
) : @Composable (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any?, arg: Any?) {
        when (kind) {
            0 -> {
                // `arg` is the list index; an index outside the list throws.
                val index1 = arg as Int
                val state = (data as List<*>)[index1] as TaskState
                val task = state.task
                // A null activity is allowed; tapping "do" then does nothing.
                val context = activity as Activity?
                val vm = viewModel as TaskCenterViewModel

                TaskCard(
                    task = task,
                    state = state,
                    progress = state.currentProgress,
                    onDo = { context?.let { vm.showRewardAd(it) } },
                    onClaim = { vm.claimTaskReward(state) },
                    enabled = !(uiState as State<TaskCenterUiState>).value.isLoadingAd,
                )
            }
            else -> {
                val entry = arg as NavBackStackEntry

                val currentRoute = data as NavigationAction
                val loginCallback = activity as DrawerCallback

                // 确保已登录
                val loginResult by entry.savedStateHandle
                    .getStateFlow("LoginResultKey", true)
                    .collectAsStateWithLifecycle()

                // An unset key reads as true, so only an explicit false pops this destination; the
                // effect reruns each time the value changes.
                LaunchedEffect(loginResult) {
                    if (!loginResult) {
                        currentRoute.popBackStack()
                    }
                }

                val isLoggedIn = loginResult

                // While the result is false nothing is drawn, so the screen stays blank during the
                // pop.
                if (isLoggedIn) {
                    val mainActivityViewModel = rememberMainActivityViewModel()

                    val lifecycleFlow = mainActivityViewModel.userState

                    val lifecycleState by lifecycleFlow.collectAsStateWithLifecycle()

                    val isVip = isUserLoggedIn(lifecycleState.currentUser())

                    // `isVip` holds `isUserLoggedIn` for the current user; keying on it reruns the
                    // check each time it flips.
                    LaunchedEffect(isVip) {
                        if (!isUserLoggedIn(lifecycleState.currentUser())) {
                            loginCallback.navigateToLogin()
                        }
                    }

                    val vipLoggedIn = isUserLoggedIn(lifecycleState.currentUser())

                    // When the user is not logged in, nothing is drawn until the login navigation
                    // takes over.
                    if (vipLoggedIn) {
                        buyVipRoute(
                            currentRoute = currentRoute,
                            navToMain = viewModel as ActivityNavigationAction,
                            navToLogin = uiState as (Any?, Any?, Any?) -> Unit,
                        )
                    }
                }
            }
        }
    }
}

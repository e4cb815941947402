/*
 * Packs the arguments of one of two composables into a single object that can be invoked later.
 * The first constructor stores LoginScreen arguments and sets mode 0, and the second stores
 * GrowthTaskCard arguments and sets mode 1. Fields are typed Any? and invoke casts them back
 * according to mode, so each field's meaning depends on which constructor ran. For example, flag
 * is LoginScreen's flag in mode 0 and GrowthTaskCard's isLoading in mode 1.
 */
package app.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.growth.GrowthTaskState
import app.main.ActivityNavigationAction
import app.main.AppActionLambda
import model.LoginUiState
import app.taskcenter.ActivityLaunchAction
import app.taskcenter.TaskCenterActions
import components.GrowthTaskCard

class LoginScreenWrapper {
    val mode: Int
    val flag: Boolean
    val first: Any?
    val second: Any?
    val third: Any?
    val modifierOrCallback: Any?

    constructor(
        flag: Boolean,
        first: AppActionLambda,
        second: LoginUiState,
        third: ActivityNavigationAction,
        modifierOrCallback: ActivityNavigationAction,
    ) {
        this.mode = 0
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.modifierOrCallback = modifierOrCallback
    }

    constructor(
        first: GrowthTaskState,
        second: ActivityLaunchAction,
        third: TaskCenterActions,
        flag: Boolean,
        modifierOrCallback: Modifier,
    ) {
        this.mode = 1
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.modifierOrCallback = modifierOrCallback
    }

    @Composable
    operator fun invoke() = when (mode) {
        0 -> LoginScreen(
            flag = flag,
            onInvoke = first as AppActionLambda,
            state = second as LoginUiState,
            onLoginSuccess = third as ActivityNavigationAction,
            onBackClick = modifierOrCallback as ActivityNavigationAction,
        )

        else -> GrowthTaskCard(
            state = first as GrowthTaskState,
            onStartTask = second as ActivityLaunchAction,
            onClaimReward = third as TaskCenterActions,
            isLoading = flag,
            modifier = modifierOrCallback as Modifier,
        )
    }
}

/*
 * A callable action that picks its behaviour by kind, so one object can be passed wherever a () ->
 * Unit callback is expected. It needs the coroutine scope because showSnackbar suspends.
 */
package app.actions

import androidx.navigation.NavHostController
import app.main.loginRequiredPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.navigation.navigateToLogin

/**
 * 需要登录时的动作（kind 2，购买会员页未登录时）：提示“请先登录”并打开登录页。
 */
class ScopedAction(
    private val scope: CoroutineScope,
    private val controller: NavHostController,
    private val showSnackbar: suspend (String, String?) -> Boolean,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds other than 2 fall through the when and have no effect.
        when (kind) {
            2 -> {
                // The prompt runs on the screen's scope while the login page opens at once.
                scope.launch { loginRequiredPrompt(showSnackbar) }
                controller.navigateToLogin()
            }
        }
    }
}

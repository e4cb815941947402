/*
 * Suspends until the stored preferences report a logged-in user, then navigates to a destination.
 */
package app.ui.home

import android.app.Activity
import android.content.Context
import app.config.isUserLoggedIn
import app.config.userPreferencesDataStore
import app.main.ActivityNavigationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * 侧边栏“任务中心”要求先登录：等到登录成功（存下用户）后打开任务中心。
 * 在比首页更长的作用域里运行，离开首页去登录时不会被取消。
 */
class LoginResultEffect(private val context: Context) {
    suspend operator fun CoroutineScope.invoke() {
        // first returns at once if the user is already logged in, and otherwise waits for the
        // write that logs them in.
        context.userPreferencesDataStore.data.first { it.isUserLoggedIn() }
        ActivityNavigationAction(context as Activity, 5).invoke()
    }
}

/*
 * Builds the app's root composable. It creates the navigation controller and coroutine scope,
 * wraps them with the context in a remembered AppState, and renders the main screen inside
 * AppTheme with a shared snackbar state. A helper opens a web page in a separate activity, and a
 * small composable shows the configured activity title in the side menu.
 */
package app.main

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import app.navigation.NavControllerEffect
import app.theme.AppTheme
import com.garmerex.creation.carsicknessprevention.MainActivity
import com.garmerex.creation.carsicknessprevention.UserPreferences
import com.garmerex.creation.carsicknessprevention.WebViewActivity

/** 在 WebViewActivity 中打开网页 */
fun openWebPage(activity: Activity, title: String, url: String) {
    WebViewActivity.start(activity, title, url)
}

/** 应用根界面：导航控制器、协程作用域与 Snackbar 状态 */
@Composable
fun MainActivityContent(activity: MainActivity) {
    val coroutineScope = rememberCoroutineScope()
    val controller = rememberNavController()
    NavControllerEffect(controller)
    val context = LocalContext.current
    // AppState is rebuilt only when the controller or scope changes. The context is captured at
    // that moment but is not a key.
    val appState = remember(controller, coroutineScope) {
        AppState(controller, coroutineScope, context)
    }
    // Remembered with no keys, so the same snackbar state lives for as long as this composition
    // does.
    val snackbarHostState = remember { SnackbarHostState() }
    AppTheme(false, false) {
        MainScreenContent(activity, appState, snackbarHostState)
    }
}

/** 侧边菜单中的活动标题 */
@Composable
fun ActivityMenuTitle(preferences: UserPreferences) {
    Text(
        text = preferences.config.activity.title,
        style = MaterialTheme.typography.bodyLarge
    )
}

/*
 * Screens that show a web page under a titled scaffold.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.main.NavigationAction
import app.ui.compose.WebViewWithIndicator
import com.garmerex.creation.carsicknessprevention.feature.webview.WebViewViewModel
import components.ScreenScaffold

/**
 * The default view model comes from the nearest ViewModelStoreOwner, and its title and url feed
 * WebViewScreen.
 */
@Composable
fun WebViewRoute(
    navigationAction: NavigationAction,
    webViewViewModel: WebViewViewModel = viewModel()
) {
    WebViewScreen(webViewViewModel.title, webViewViewModel.url, navigationAction)
}

/**
 * Passes navigationAction to ScreenScaffold, and the url goes to WebViewWithIndicator as the
 * content.
 */
@Composable
fun WebViewScreen(title: String, url: String, navigationAction: () -> Unit) {
    ScreenScaffold(
        navigationAction,
        title = title
    ) {
        WebViewWithIndicator(url = url, modifier = null)
    }
}

/*
 * Provides a one-argument callback whose constructor values and incoming result are cast according
 * to kind. Kind 0 handles a login result: it shows a snackbar and, on success, hands a flag back
 * to the previous entry and pops. Kind 1 builds a full-size WebView from a Context and returns it.
 * Any other kind either starts the login flow or shows a consent prompt.
 */
package app.main

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.login.ConsentPromptCoroutine
import app.login.LoginFlowCoroutine
import app.web.TrackingWebChromeClient
import com.garmerex.creation.carsicknessprevention.feature.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppActionLambda(
    private val target: Any,
    private val source: Any,
    private val block: Any,
    private val kind: Int
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any {
        return when (kind) {
            0 -> {
                val booleanValue = result as Boolean
                val controller = target as NavHostController
                // Requires a previous back stack entry, or the !! throws. The handle is fetched
                // before popping because the entry that receives the key is the one underneath.
                val savedStateHandle = controller.previousBackStackEntry!!.savedStateHandle
                val showSnackbar = block as suspend (String, String?) -> Boolean
                (source as CoroutineScope).launch { loginResultToast(showSnackbar, booleanValue) }
                if (booleanValue) {
                    // 登录成功后把结果交给上一页，再返回
                    savedStateHandle["LoginResultKey"] = true
                    controller.popBackStack()
                }
                // Unit is returned explicitly because the function type promises Any.
                Unit
            }
            1 -> {
                val context = result as Context
                // Kind 1 returns the WebView itself, so a caller passing a Context gets back the
                // view. Target is the URL to load.
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    webViewClient = WebViewClient()
                    // Both source and block must be MutableIntState instances.
                    webChromeClient = TrackingWebChromeClient(source as MutableIntState, block as MutableIntState)
                    settings.apply {
                        javaScriptEnabled = true
                        // JavaScript is enabled, and LOAD_NO_CACHE makes every load come from the
                        // network instead of the cache.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                    }
                    loadUrl(target as String)
                }
            }
            else -> {
                // True starts the login flow in the view model's own scope, tying it to that view
                // model's lifetime. False shows the consent prompt in the source scope instead.
                if (result as Boolean) {
                    val viewModel = target as LoginViewModel
                    viewModel.viewModelScope.launch { LoginFlowCoroutine(viewModel) }
                } else {
                    val showSnackbar = block as suspend (String, String?) -> Boolean
                    (source as CoroutineScope).launch { ConsentPromptCoroutine(showSnackbar) }
                }
                Unit
            }
        }
    }
}

/*
 * Gates the buy-VIP page on login. It waits for the stored preferences, asks for login at most
 * once, and leaves the page if the user is still logged out on return.
 */
package app.vip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.config.isUserLoggedIn
import app.config.userPreferencesDataStore
import app.payment.buyVipRoute

/**
 * The buy-VIP destination. Buying needs a user: when logged out it hands over to onLoginRequired
 * (which says 请先登录 and opens login); coming back still logged out leaves the page.
 */
@Composable
fun BuyVipScreen(
    onBack: () -> Unit,
    onLoginRequired: () -> Unit,
    onAgreement: () -> Unit,
    onShowSnackbar: suspend (String, String?) -> Boolean,
) {
    val context = LocalContext.current
    // remember keeps the same Flow across recompositions, so collection isn't restarted. The
    // initial null means the preferences have not been read yet.
    val preferences by remember(context) { context.userPreferencesDataStore.data }
        .collectAsStateWithLifecycle(null)
    // Nothing is drawn until the stored preferences have been read.
    val loggedIn = preferences?.isUserLoggedIn() ?: return
    // rememberSaveable keeps the flag when the page leaves composition and comes back. When the
    // effect runs again, a second logged-out pass leaves the page instead of asking again.
    val loginAsked = rememberSaveable { mutableStateOf(false) }
    // Keyed on loggedIn: a login changes the key and restarts the effect, which then does nothing
    // while the purchase UI below appears.
    LaunchedEffect(loggedIn) {
        if (!loggedIn) {
            if (loginAsked.value) {
                onBack()
            } else {
                loginAsked.value = true
                onLoginRequired()
            }
        }
    }
    if (loggedIn) {
        buyVipRoute(onBack, onAgreement, onShowSnackbar)
    }
}

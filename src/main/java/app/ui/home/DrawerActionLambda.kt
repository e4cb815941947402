/*
 * Runs one of two click handlers chosen at construction: a login gate for a navigation action, or
 * a purchase that then hides a bottom sheet. The private constructor puts both variants' arguments
 * into shared untyped fields, and invoke casts them back according to caseIndex. A cast only
 * matches the constructor that set that case.
 */
package app.ui.home

import androidx.compose.runtime.MutableState
import app.config.isUserLoggedIn
import app.main.ActivityNavigationAction
import app.config.PayType
import app.payment.hideSheet
import app.task.components.BannerAdLambda
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.garmerex.creation.carsicknessprevention.UserPreferences
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Two actions share this class; caseIndex is fixed by the constructor that was used.
@OptIn(ExperimentalMaterial3Api::class)
class DrawerActionLambda private constructor(
    private val caseIndex: Int,
    private val scope: CoroutineScope,
    private val state: MutableState<*>,
    private val preferencesOrAction: Any,
    private val onConfirm: Any,
    private val sheetOrOnDismiss: Any,
    private val contextOrState: Any
) : () -> Unit {

    /**
     * Case 0: the shared fields hold the preferences, the confirm action, the dismiss callback and
     * the context, with state as the Boolean flag set on a failed login check.
     */
    constructor(
        preferences: UserPreferences,
        onConfirm: ActivityNavigationAction,
        scope: CoroutineScope,
        onDismiss: () -> Unit,
        state: MutableState<Boolean>,
        context: Context
    ) : this(0, scope, state, preferences, onConfirm, onDismiss, context)

    /**
     * Case 1: state holds the pay type, onConfirm holds the product id state, and contextOrState
     * holds the visibility state that BannerAdLambda receives.
     */
    constructor(
        onPurchase: PurchaseAction,
        scope: CoroutineScope,
        payTypeState: MutableState<PayType?>,
        productIdState: MutableState<String?>,
        sheetState: SheetState,
        visibleState: MutableState<*>
    ) : this(1, scope, payTypeState, onPurchase, productIdState, sheetState, visibleState)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                if ((preferencesOrAction as UserPreferences).isUserLoggedIn()) {
                    (onConfirm as ActivityNavigationAction).invoke()
                } else {
                    (state as MutableState<Boolean>).value = true
                    val context = contextOrState as Context
                    // The effect is only launched here, so onDismiss below runs without waiting
                    // for it to finish.
                    scope.launch { with(LoginResultEffect(context = context)) { invoke() } }
                    (sheetOrOnDismiss as () -> Unit).invoke()
                }
            }
            else -> {
                val payType = (state as MutableState<PayType?>).value
                // Throws NullPointerException if the product id state is still null when the
                // handler runs.
                val productId = (onConfirm as MutableState<String?>).value!!
                (preferencesOrAction as PurchaseAction).invoke(payType, productId)
                val sheetState = sheetOrOnDismiss as SheetState
                // The purchase call above has already returned before the sheet starts hiding.
                val scheduled = scope.launch { sheetState.hideSheet() }
                val hidden = BannerAdLambda(
                    mode = 1,
                    first = sheetState,
                    second = contextOrState as MutableState<*>
                )
                // The completion handler runs once the hide coroutine ends, whether it completed
                // or was cancelled, and receives the cause, which is null on normal completion.
                scheduled.invokeOnCompletion { hidden(it) }
            }
        }
    }
}

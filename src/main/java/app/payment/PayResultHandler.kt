package app.payment

import androidx.compose.runtime.State
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal suspend fun handlePayResult(
    navigateBack: () -> Unit,
    showSnackbar: suspend (String, String?) -> Boolean,
    payState: State<PayUiState>,
) {
    // Any other state, such as loading, does nothing.
    when (payState.value) {
        is SuccessResult -> {
            // Navigates back before the snackbar suspends. On failure, the message is shown
            // without navigating. Leaving the page cancels this coroutine, so the message is shown
            // outside cancellation (the snackbar host belongs to the app, not the page).
            navigateBack()
            val message = when ((payState.value as SuccessResult).isExchange) {
                true -> "兑换成功"
                else -> "购买成功"
            }
            withContext(NonCancellable) { showSnackbar(message, null) }
        }
        is PayFailure -> {
            showSnackbar((payState.value as PayFailure).message, null)
        }
        else -> Unit
    }
}

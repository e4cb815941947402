package app.payment

import androidx.compose.runtime.State

internal suspend fun handlePayResult(
    navigateBack: () -> Unit,
    showSnackbar: suspend (String, String?) -> Boolean,
    payState: State<PayUiState>,
) {
    // Any other state, such as loading, does nothing.
    when (payState.value) {
        is SuccessResult -> {
            // Navigates back before the snackbar suspends. On failure, the message is shown
            // without navigating.
            navigateBack()
            val message = when ((payState.value as SuccessResult).isExchange) {
                true -> "兑换成功"
                else -> "购买成功"
            }
            showSnackbar(message, null)
        }
        is PayFailure -> {
            showSnackbar((payState.value as PayFailure).message, null)
        }
        else -> Unit
    }
}

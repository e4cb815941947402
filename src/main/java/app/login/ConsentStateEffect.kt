package app.login

import androidx.compose.runtime.State
import app.main.AppActionLambda

suspend fun ConsentStateEffect(
    consentState: State<LoginState?>,
    onConsentChange: AppActionLambda
) {
    // Null and Loading report nothing; Success reports true and Failed false.
    if (consentState.value != null && consentState.value != LoginState.Loading) {
        val agreed = consentState.value == LoginState.Success
        onConsentChange(agreed)
    }
}

package app.login

import androidx.compose.runtime.State
import app.main.AppActionLambda

suspend fun ConsentStateEffect(
    consentState: State<ConsentState?>,
    onConsentChange: AppActionLambda
) {
    // Null and Idle report nothing; any state other than Agreed reports false.
    if (consentState.value != null && consentState.value != ConsentState.Idle) {
        val agreed = consentState.value == ConsentState.Agreed
        onConsentChange(agreed)
    }
}

/*
 * Maps a settled login state to one boolean for the result callback; LoginRoute runs it inside an
 * effect keyed on the state.
 */
package app.login

import androidx.compose.runtime.State
import app.main.AppActionLambda

suspend fun LoginStateEffect(
    loginState: State<LoginState?>,
    onLoginResult: AppActionLambda
) {
    // Null and Loading report nothing; Success reports true and Failed false.
    if (loginState.value != null && loginState.value != LoginState.Loading) {
        val succeeded = loginState.value == LoginState.Success
        onLoginResult(succeeded)
    }
}

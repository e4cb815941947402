/*
 * Holds a nullable login state that starts at null until updateState sets it, and saves a User by
 * rewriting the app's preferences DataStore through UserPrefsBuilderAction.
 */
package com.garmerex.creation.carsicknessprevention.feature.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.config.User
import app.config.userPreferencesDataStore
import app.login.LoginState
import app.payment.UserPrefsBuilderAction

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    private val _loginState = MutableStateFlow<LoginState?>(null)
    val loginState: StateFlow<LoginState?> = _loginState.asStateFlow()

    /**
     * updateData passes the latest stored preferences to the transform and writes the result
     * atomically; if the transform throws, nothing is saved and the error reaches the caller.
     */
    suspend fun saveUser(user: User) {
        getApplication<Application>().userPreferencesDataStore
            .updateData { currentPreferences ->
                UserPrefsBuilderAction(user).invoke(currentPreferences)
            }
    }

    fun updateState(state: LoginState) {
        _loginState.update { state }
    }
}

/*
 * Refreshes the stored user data when a login token is present. It reads the preferences, fetches
 * user info on the IO dispatcher and, if the response succeeds, rewrites the preferences through
 * UserPrefsBuilderAction. Any exception along the way goes to DeviceInfo.notifyError instead of
 * propagating to the caller.
 */
package app.main

import android.app.Application
import app.config.userPreferencesDataStore
import app.device.DeviceInfo
import app.payment.UserPrefsBuilderAction
import com.garmerex.creation.carsicknessprevention.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class LoginSession(private val viewModel: MainActivityViewModel) {

    suspend operator fun invoke() {
        runCatching {
            val dataStore = viewModel.getApplication<Application>().userPreferencesDataStore
            val preferences = dataStore.data.first()
            // An empty token skips the network call and leaves the preferences untouched.
            if (preferences.token.isNotEmpty()) {
                val response =
                    withContext(Dispatchers.IO) { FetchUserInfo().invoke() }
                if (response.isSuccess) {
                    dataStore.updateData { UserPrefsBuilderAction(response.requireData()).invoke(it) }
                }
            }
        }.onFailure {
            DeviceInfo.notifyError(it)
        }
    }

}

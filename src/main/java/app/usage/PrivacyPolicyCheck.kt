/*
 * Starts ad setup on the main dispatcher only when stored privacy consent is found; without
 * consent, run returns without doing anything.
 */
package app.usage

import app.config.userPreferencesDataStore
import com.garmerex.creation.carsicknessprevention.CPApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PrivacyPolicyCheck(private val application: CPApplication) {

    /** Whether the user's consent to the privacy policy is stored. */
    suspend fun hasAgreed(): Boolean =
        application.userPreferencesDataStore.data.first().hasAgreedToPrivacyPolicy

    suspend fun run(){
        // Reads only the first preferences snapshot, so consent given later needs another run
        // call.
        val isAgreed = hasAgreed()

        if (isAgreed) {
            withContext(Dispatchers.Main) {
                initAds(application)
            }
        }
    }
}

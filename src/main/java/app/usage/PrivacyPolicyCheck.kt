package app.usage

import app.config.getUserPreferencesDataStore2
import com.garmerex.creation.carsicknessprevention.CPApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PrivacyPolicyCheck(private val application: CPApplication) {

    suspend fun run(){
        val data = application.getUserPreferencesDataStore2().data.first()
        val isAgreed = data.hasAgreedToPrivacyPolicy

        // Ads are initialized only after privacy policy agreement, and initAds runs on the main
        // thread.
        if (isAgreed) {
            withContext(Dispatchers.Main) {
                initAds(application)
            }
        }
    }
}

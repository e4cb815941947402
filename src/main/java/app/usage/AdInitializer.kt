/*
 * Switches to the main dispatcher to run the ad setup with the given application.
 */
package app.usage

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdInitializer(private val application: Application) {
    suspend fun run(){
        withContext(Dispatchers.Main) {
            initAds(application)
        }
    }
}

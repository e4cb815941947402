/*
 * Suspending wrapper that returns whatever the shared NetworkApi getConfig call returns.
 */
package app.main

import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

class FetchConfig {
    suspend operator fun invoke() = NetworkApi.api.getConfig()
}

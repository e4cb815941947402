/*
 * Suspending wrapper that returns whatever the shared NetworkApi getUserInfo call returns.
 */
package app.main

import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

class FetchUserInfo {
    suspend operator fun invoke() = NetworkApi.api.getUserInfo()
}

package app.main

import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

class AccountDeleter {
    /**
     * Network errors propagate to the caller; nothing is caught here.
     */
    suspend fun delete(): Any = NetworkApi.api.destroyAccount()
}

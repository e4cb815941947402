/*
 * Requests deletion of the current account through the shared network API.
 */
package app.main

import app.config.BaseResponse
import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

class AccountDeleter {
    suspend fun delete(): BaseResponse<Any> = NetworkApi.api.destroyAccount()
}

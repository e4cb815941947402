/*
 * Suspending request for the current user's info from the shared network API.
 */
package app.payment

import com.garmerex.creation.carsicknessprevention.core.data.NetworkApi

suspend fun userInfoFetchCall() = NetworkApi.api.getUserInfo()

package app.network

import B2.B_2
import B2.E_2
import B2.J_2
import F2.j
import U1.P
import kotlinx.coroutines.suspendCancellableCoroutine
import v.s_2
import v.t_2

@JvmInline
value class CallFactoryNetworkClient(
    /** client used to make calls to a backend */
    val callFactory: B_2,
) {
    // Builds the request, enqueues the call and hands the response to [block], closing the response afterwards.
    suspend fun <T> a(request: s_2, block: suspend (t_2) -> T): T {
        val httpRequest: E_2 = P.e(request)
        val call = j(callFactory, httpRequest)
        val response = suspendCancellableCoroutine<J_2> { continuation ->
            val callback = CancellableCallback(call, continuation)
            call.d(callback)
            // The callback also acts as the cancellation handler, so cancelling the waiting
            // coroutine reaches the call it holds.
            continuation.invokeOnCancellation(callback)
        }
        // use closes the response even if block throws or is cancelled.
        return response.use { block(P.d(it)) }
    }
}

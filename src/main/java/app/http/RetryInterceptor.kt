package app.http

import android.os.SystemClock
import app.session.Retryable
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class RetryInterceptor : Interceptor {

    /**
     * Runs the per-method retry wrapper that @Retryable on the Retrofit method asks for.
     */
    override fun intercept(chain: Interceptor.Chain): Response = retryOnTimeout(chain)

    private fun retryOnTimeout(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val wrappedMethod = request.tag(Invocation::class.java)?.method()

        // Methods without the annotation get a single plain pass with no timeout change.
        val annotation = wrappedMethod?.getAnnotation(Retryable::class.java) ?: return chain.proceed(request)

        var exc = Exception("RetryTimeoutException") // default
        var lastResponse: Response? = null

        // With a count of 0 no attempt is made and the default exception is thrown.
        repeat(annotation.retryCount) {

            try {
                val response = applyTimeouts(chain, request, annotation.timeout)

                // A successful response ends the loop at once. Any other response is kept with a
                // copy of its body and closed, which frees its connection, and the call is tried
                // again.
                if (response.isSuccessful) {

                    return response

                } else {
                    lastResponse = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()
                    response.close()
                }
            } catch (e: Exception) {

                exc = e
                // only network failures are retried
                if (e !is UnknownHostException
                    && e !is SocketTimeoutException
                    && e !is ConnectException
                    && e !is SocketException) {
                    throw e
                }
            }

            // The pause also runs after the final attempt.
            if (annotation.retryInterval > 0L) SystemClock.sleep(annotation.retryInterval)
        }

        // A kept non-success response wins over a later network failure.
        return lastResponse ?: throw exc
    }

    companion object {
        @JvmStatic
        fun applyTimeouts(chain: Interceptor.Chain, request: Request, timeout: Int): Response {
            val timeoutUnit = TimeUnit.SECONDS

            // The same timeout applies to connect, write and read, so a value of 30 gives 30
            // seconds for each. OkHttp refuses the change in a network interceptor.
            val timedChain = chain
                .withConnectTimeout(timeout, timeoutUnit)
                .withWriteTimeout(timeout, timeoutUnit)
                .withReadTimeout(timeout, timeoutUnit)

            return timedChain.proceed(request)
        }
    }
}

package app.http

import B2.E_2
import B2.I_2
import B2.J_2
import B2.w_2
import G2.g
import Q2.r_2
import android.os.SystemClock
import app.session.Retryable
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class RetryInterceptor(@JvmField val mode: Int) : w_2 {

    /**
     * Mode 0 drives the exchange on this chain; any other value runs the per-method retry wrapper.
     */
    override fun a(chain: g): J_2 = when (mode) {
        0 -> interceptExchange(chain)
        else -> retryOnTimeout(chain)
    }

    private fun interceptExchange(chain: g): J_2 {
        val exchange = chain.d!!
        val call = exchange.a

        val codec = exchange.c
        val connection = exchange.e
        val request = chain.e
        val requestBody = request.d

        // Taken before anything is written, so the recorded send time covers the whole request
        // upload.
        val sendRequestAtMillis = System.currentTimeMillis()

        var responseBuilder: I_2? = null

        // a failure while sending is kept so the response can still be read
        var sendRequestException: IOException? = null

        try {
            try {
                codec.h(request)
            } catch (e: IOException) {
                exchange.d(e)
                throw e
            }

            // The header match ignores case, so "100-Continue" also waits for the interim reply
            // before the body is sent.
            if (U.f_2.e(request.b_3) && requestBody != null) {
                if ("100-continue".equals(request.c.c("Expect"), true)) {
                    try {
                        codec.g()
                    } catch (e: IOException) {
                        exchange.d(e)
                        throw e
                    }
                    responseBuilder = exchange.c(true)
                }

                if (responseBuilder == null) {
                    val contentLength = requestBody.a()
                    val requestBodyOut = H.b.d(F2.c_2(exchange, codec.b(request, contentLength), contentLength))
                    requestBody.c(requestBodyOut)
                    requestBodyOut.close()
                } else {
                    call.h(exchange, true, false, null)
                    // a connection that is not multiplexed takes no further exchanges
                    if (connection.g_3 == null) {
                        codec.f().k()
                    }
                }
            } else {
                call.h(exchange, true, false, null)
            }

            try {
                codec.c()
            } catch (e: IOException) {
                exchange.d(e)
                throw e
            }
        } catch (e: IOException) {
            // Errors of this type always propagate, even when a response might still be readable.
            if (e is I2.a_2) throw e
            if (!exchange.d) {
                throw e
            }
            // Reading continues only when exchange.d is set; otherwise the send error has already
            // been rethrown.
            sendRequestException = e
        }

        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.c(false)!!
            }
            responseBuilder.a = request
            responseBuilder.e = connection.e
            responseBuilder.k = sendRequestAtMillis
            responseBuilder.l = System.currentTimeMillis()

            var response = responseBuilder.a()
            var code = response.d

            // Covers 100 and 102 to 199, not 101. Only one extra read is made, so a second interim
            // reply is returned as the response.
            if (code == 100 || code >= 102 && code < 200) {
                // server sent a 100-continue even though we did not request one.
                // try and read the actual response.
                responseBuilder = exchange.c(false)!!
                responseBuilder.a = request
                responseBuilder.e = connection.e
                responseBuilder.k = sendRequestAtMillis
                responseBuilder.l = System.currentTimeMillis()

                response = responseBuilder.a()
                code = response.d
            }

            val bodyBuilder = response.h()
            bodyBuilder.g = exchange.b(response)
            response = bodyBuilder.a()

            // Either the request or the response asking to close triggers the same step as a
            // non-multiplexed connection.
            if ("close".equals(response.a.c.c("Connection"), true)
                || "close".equals(J_2.b(response, "Connection"), true)) {
                codec.f().k()
            }

            if (code == 204 || code == 205) {
                val body = response.g
                // A missing body counts as -1 and an unknown length is not positive, so only a
                // declared positive length fails.
                if ((body?.b() ?: -1L) > 0L) {
                    throw ProtocolException("HTTP $code had non-zero Content-Length: ${body?.b()}")
                }
            }

            return response
        } catch (e: IOException) {
            if (sendRequestException != null) {
                // The send failure is the one reported, and the read failure travels with it.
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }

    private fun retryOnTimeout(chain: g): J_2 {

        val request = chain.e
        val wrappedMethod = (request.e[r_2::class.java] as r_2?)?.a

        // Methods without the annotation get a single plain pass with no timeout change.
        val annotation = wrappedMethod?.getAnnotation(Retryable::class.java) ?: return chain.b(request)

        var exc = Exception("RetryTimeoutException") // default
        var lastResponse: J_2? = null

        // With a count of 0 no attempt is made and the default exception is thrown.
        repeat(annotation.retryCount) {

            try {
                val applyTimeout = applyTimeouts(chain, request, annotation.timeout)

                // A successful response ends the loop at once. Any other response is kept and the
                // call is tried again.
                if (applyTimeout.d()) {

                    return applyTimeout

                } else lastResponse = applyTimeout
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
        fun applyTimeouts(chain: g, request: E_2, timeout: Int): J_2 {
            val timeoutDuration = timeout.toLong()
            val timeoutUnit = TimeUnit.SECONDS

            // The same timeout applies to connect, write and read, so a value of 30 gives 30
            // seconds for each.
            check(chain.d == null) { "Timeouts can't be adjusted in a network interceptor" }
            var interceptor = g.a(chain, 0, null, null,
                C2.c_2.b("connectTimeout", timeoutDuration, timeoutUnit), 0, 0, 55)
            check(interceptor.d == null) { "Timeouts can't be adjusted in a network interceptor" }
            interceptor = g.a(interceptor, 0, null, null, 0, 0,
                C2.c_2.b("writeTimeout", timeoutDuration, timeoutUnit), 31)
            check(interceptor.d == null) { "Timeouts can't be adjusted in a network interceptor" }
            interceptor = g.a(interceptor, 0, null, null, 0,
                C2.c_2.b("readTimeout", timeoutDuration, timeoutUnit), 0, 47)

            return interceptor.b(request)
        }
    }
}

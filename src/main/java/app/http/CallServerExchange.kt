/*
 * Carries one request through to its response. The request goes to the codec, the body is written
 * unless the early read produced a builder, and the response is then read, stamped with send and
 * receive times, and checked. A send failure need not end the exchange: when exchange.d is set,
 * the error is kept and the response is still read. The send failure is thrown only if that read
 * fails too, with the read failure attached as suppressed.
 */
package app.http

// Held back (build-pending.txt): the copy of OkHttp's CallServerInterceptor body that RetryInterceptor
// carried as its mode 0, written against R8-renamed OkHttp internals; the okhttp artifact runs the real one.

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

/**
 * The class holds no state; every value lives in locals of one call.
 */
class CallServerExchange {

    /**
     * Requires chain.d to be non-null, since the !! throws NullPointerException otherwise.
     */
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

        // A non-null value before the body step means the body is skipped and the response read
        // reuses this builder.
        var responseBuilder: I_2? = null

        // a failure while sending is kept so the response can still be read
        var sendRequestException: IOException? = null

        // Each guarded send step passes its IOException to exchange.d before rethrowing, so the
        // exchange sees the failure before the outer catch decides whether reading may go on.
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
                    // If this returns non-null, the else branch below runs and no body is written.
                    responseBuilder = exchange.c(true)
                }

                if (responseBuilder == null) {
                    // The same contentLength goes to the codec and to the stream wrapper around
                    // it.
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
                // A request that fails the check above, or has no body, takes this path and makes
                // the same call.h call as the skipped-body path.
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
            // The builder from the early read is reused when present; otherwise this read must
            // return one, or the !! throws NullPointerException.
            if (responseBuilder == null) {
                responseBuilder = exchange.c(false)!!
            }
            responseBuilder.a = request
            responseBuilder.e = connection.e
            // sendRequestAtMillis is reused unchanged for a second read below, so both builds
            // carry one send time.
            responseBuilder.k = sendRequestAtMillis
            responseBuilder.l = System.currentTimeMillis()

            // code is taken from the built response, so the interim check and the 204/205 check
            // below see its status.
            var response = responseBuilder.a()
            var code = response.d

            // Covers 100 and 102 to 199, not 101. Only one extra read is made, so a second interim
            // reply is returned as the response.
            if (code == 100 || code >= 102 && code < 200) {
                // server sent a 100-continue even though we did not request one.
                // try and read the actual response.
                responseBuilder = exchange.c(false)!!
                // The new builder gets the same four assignments as the first one, so the final
                // response carries the request, connection value and times.
                responseBuilder.a = request
                responseBuilder.e = connection.e
                responseBuilder.k = sendRequestAtMillis
                responseBuilder.l = System.currentTimeMillis()

                response = responseBuilder.a()
                code = response.d
            }

            // The body is attached through a rebuilt copy, so the object returned is not the one
            // that was read.
            val bodyBuilder = response.h()
            bodyBuilder.g = exchange.b(response)
            response = bodyBuilder.a()

            // Either the request or the response asking to close triggers the same step as a
            // non-multiplexed connection.
            if ("close".equals(response.a.c.c("Connection"), true)
                || "close".equals(J_2.b(response, "Connection"), true)) {
                codec.f().k()
            }

            // For example, a 204 whose body reports a length of 10 throws ProtocolException, while
            // a 204 with length 0 or with no body is returned normally.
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
            // Without a stored send failure, the read failure is thrown on its own.
            throw e
        }
    }

}

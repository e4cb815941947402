/*
 * Adds the stored token and fixed client headers to each request, then, when the response's
 * x-server-time header is ahead of now(), stores it in the shared timeOffset and
 * baseElapsedRealtime values.
 */
package app.session

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.SystemClock
import app.config.userPreferencesDataStore
import app.time.baseElapsedRealtime
import app.time.now
import app.time.timeOffset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val application: Application) : Interceptor {
    val context: Context
        get() = application

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // runBlocking holds the OkHttp thread until the first DataStore snapshot is read.
        val token = runBlocking {
            context.userPreferencesDataStore.data.first().token
        }

        val requestBuilder = request.newBuilder()
            .addHeader("Authorization", token!!)
            .addHeader("x-app-version", "1.3.1")
            .addHeader("x-os", "android")
            .addHeader("x-device", Build.MODEL)

        val response = chain.proceed(requestBuilder.build())

        val serverTime = response.headers["x-server-time"]
        if (serverTime != null) {
            val epochMillis = serverTime.toLong()
            // Only moves time forward: a header 1,000 ms past now() is stored, an equal or older
            // one is ignored; a non-numeric header makes toLong throw.
            if (epochMillis > now()) {
                // 更新时间偏移（基于客户端 elapsedRealtime 的稳定时间）
                timeOffset = epochMillis
                // Captured right after the offset so both values describe the same instant.
                baseElapsedRealtime = SystemClock.elapsedRealtime()
            }
        }

        return response
    }
}

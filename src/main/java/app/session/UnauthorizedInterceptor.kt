package app.session

import app.config.BaseResponse
import app.config.userPreferencesDataStore
import app.usage.JsonHolder
import android.app.Application
import android.content.Context
import com.garmerex.creation.carsicknessprevention.UserPreferences
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset

class UnauthorizedInterceptor(private val application: Application) : Interceptor {
    val context: Context
        get() = application

    @Suppress("DEPRECATION")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // The code is read from the JSON body, not the HTTP status; a body that does not decode as
        // BaseResponse (empty, an error page, a file) gives no code and passes unchanged.
        val code = response.body?.let {
            val source = it.source()
            // Buffers the whole body in memory so it can be inspected.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer()
            var charset: Charset? = Charset.forName("UTF-8")
            val contentType = it.contentType()
            if (contentType != null) {
                // Falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(charset)
            }
            // Reading a clone leaves the original buffer intact, so callers can still read the
            // response body.
            val peekBuffer = buffer.clone()
            val bodyString = peekBuffer.readString(peekBuffer.size, charset!!)
            val baseResponse = runCatching {
                JsonHolder.JSON.decodeFromString(
                    BaseResponse.serializer(JsonObject.serializer().nullable),
                    bodyString
                )
            }.getOrNull()
            baseResponse?.code
        }
        // Drop the stored token and user (log out) once the server reports the session as
        // unauthorized
        if (code == 401) {
            runBlocking {
                @Suppress("UNCHECKED_CAST")
                context.userPreferencesDataStore.updateData(
                    ClearTokenCoroutine(2, null) as suspend (UserPreferences) -> UserPreferences
                )
            }
        }
        return response
    }
}

/*
 * Builds a Handler on a given looper whose messages are posted as asynchronous, reaching the API
 * by reflection: Handler.createAsync on API 28 and later, the hidden (Looper, Callback, Boolean)
 * constructor below that, and a plain Handler if that constructor is missing. The companion wraps
 * the main-looper result as a coroutine dispatcher when the class loads.
 */
package app.compat

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class HandlerCompat private constructor() {
    companion object {
        val defaultValue: Int = 0
        /**
         * Any exception from the reflective calls leaves the dispatcher null instead of failing
         * class initialization.
         */
        private val instance: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
        @Volatile
        private var choreographer: Choreographer? = null

        @SuppressLint("DiscouragedPrivateApi")
        fun createHandler(mainLooper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, mainLooper) as Handler
            } else try {
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                ).newInstance(mainLooper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(mainLooper) // nothing to do, fall back to normal handler
            }
        }
    }
}

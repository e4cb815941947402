/*
 * Exposes the IO dispatcher as a shared coroutine context for blocking reads that must leave the
 * main thread.
 */
package privacy

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Where CPApplication reads the stored privacy consent while the main thread waits; off the main
 * thread, so nothing the read does can wait for it.
 */
object PrivacyFlow {
    val context: CoroutineContext = Dispatchers.IO
}

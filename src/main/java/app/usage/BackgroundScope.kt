/*
 * Holds one process-wide coroutine scope on the IO dispatcher, in which a failing child does not
 * cancel the others.
 */
package app.usage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** App-wide scope for start-up work nobody waits for; one failure doesn't cancel the others. */
object BackgroundScope {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

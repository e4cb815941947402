/*
 * Shared state for the start-up check. The SupervisorJob keeps one failed launch from cancelling
 * the scope, and Dispatchers.IO runs the store reads off the main thread.
 */
package app.taskcenter

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The one-time ad-state check at start-up (MarkOldUserCoroutine): started is set when it is
 * launched and cleared again when it fails, so a later start can retry.
 */
internal object OldUserCheck {
    val started = AtomicBoolean(false)
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

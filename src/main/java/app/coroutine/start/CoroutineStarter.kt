/*
 * A one-shot state machine for a suspending block. The first invokeSuspend runs block with
 * receiver and this continuation. If block suspends, the next call returns the value it was
 * resumed with, and later calls throw.
 */
package app.coroutine.start

import app.support.throwOnFailure
import coroutines.base.RestrictedContinuationImpl
import kotlin.coroutines.Continuation

class CoroutineStarter(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                // A failure passed in as the result is rethrown before block runs.
                throwOnFailure(result)
                return block(receiver, this)
            }

            1 -> {
                label = 2
                throwOnFailure(result)
                return result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

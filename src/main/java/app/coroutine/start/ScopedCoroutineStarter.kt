/*
 * The same two-step state machine as CoroutineStarter, built on ContextContinuationImpl with an
 * explicit CoroutineContext. Its constructor takes block before receiver. The first invokeSuspend
 * runs block, and a resume after suspension returns its value.
 */
package app.coroutine.start

import app.support.throwOnFailure
import coroutines.base.ContextContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ScopedCoroutineStarter(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
    private val receiver: Continuation<Any?>
) : ContextContinuationImpl(context, completion) {

    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                throwOnFailure(result)
                return block(receiver, this)
            }

            // Setting label to 2 means a further resume falls to the else branch and throws.
            1 -> {
                label = 2
                throwOnFailure(result)
                return result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}

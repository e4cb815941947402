/*
 * Lazily creates a shared Helper backed by a single Storage. It also runs a block as a coroutine
 * start that resumes its completion directly when the block finishes without suspending.
 */
package app.navigation

import android.content.Context
import app.support.CoroutineIntrinsics
import coroutines.base.SuspendLambda
import helper.Helper
import job.CompletedFailure
import job.CoroutineLauncher
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import scope.ScopeCompletion
import storage.Storage

/**
 * Two SDK-internal helpers kept apart from HomeUtils (an SDK storage singleton and a coroutine
 * start): nothing in the app calls them, and the types they name don't exist.
 */
object HomeUtilsSdk {
    /**
     * A null context returns null without touching either singleton.
     */
    fun getInstance(context: Context?, string: String): Helper? {
        if (context == null) {
            return null;
        }

        if (Helper.instance == null) {
            // Storage is created at most once under its class lock and handed to Helper. Context
            // and string only matter on that first creation.
            synchronized(Storage::class.java) {
                if (Storage.instance == null) Storage.instance = Storage(context, string)
                Helper.storage = Storage.instance
            }
            // Helper is built after the lock is released, and Storage is already attached to it
            // through Helper.storage.
            Helper.instance = Helper(16)
        }
        return Helper.instance
    }

    /**
     * Calls the specified suspending function block with a given [receiver] and a [completion].
     */
    fun undispatchedCall(
        completion: ScopeCompletion<Any?>,
        receiver: ScopeCompletion<*>,
        block: (Any?, ScopeCompletion<Any?>) -> Any?
    ): Any? {
        // A SuspendLambda is called directly; any other block goes through
        // CoroutineIntrinsics.invokeWrapped with the same receiver and completion. For example, a
        // block that returns 5 has 5 passed to completion.resume. If resume reports the pending
        // state, the caller sees COROUTINE_SUSPENDED; otherwise the caller gets the unwrapped
        // state.
        return try {
            (if (block !is SuspendLambda) CoroutineIntrinsics.invokeWrapped(block, receiver, completion) else block(
                receiver,
                completion
            ))
        } catch (e: Throwable) {
            // A throw from the block becomes a CompletedFailure, so it goes through
            // completion.resume like any result.
            CompletedFailure(false, e)
        }.let {
            // A suspended block passes COROUTINE_SUSPENDED straight through. After resume, a
            // pending state also reports suspension and a failure is rethrown.
            if (it === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
            else completion.resume(it)
                .let { state -> if (state === CoroutineLauncher.pending) COROUTINE_SUSPENDED else if (state is CompletedFailure) throw state.cause else CoroutineLauncher.unwrap(state) }
        }
    }
}

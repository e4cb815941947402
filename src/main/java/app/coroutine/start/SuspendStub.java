/*
 * Continuation built with an explicit coroutine context; its invokeSuspend passes the resumed
 * result to SupportKt.throwOnFailure and then returns that same result unchanged.
 */
package app.coroutine.start;

import coroutines.core.CoroutineContext;
import coroutines.core.Continuation;

import app.support.SupportKt;

import coroutines.base.ContextContinuationImpl;

public final class SuspendStub extends ContextContinuationImpl {
   public SuspendStub(CoroutineContext context, Continuation completion) {
      super(context, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SupportKt.throwOnFailure(result);
      return result;
   }
}

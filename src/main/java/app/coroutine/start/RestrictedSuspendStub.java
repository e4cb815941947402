/*
 * Restricted-suspension continuation whose invokeSuspend passes the result to
 * SupportKt.throwOnFailure and then returns it unchanged; its context is fixed as empty by the
 * base class.
 */
package app.coroutine.start;

import coroutines.core.Continuation;

import app.support.SupportKt;

import coroutines.base.RestrictedContinuationImpl;

public final class RestrictedSuspendStub extends RestrictedContinuationImpl {
   public RestrictedSuspendStub(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      SupportKt.throwOnFailure(result);
      return result;
   }
}

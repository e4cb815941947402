/*
 * Base for continuations that run only in EmptyCoroutineContext. The constructor accepts a null
 * completion but throws IllegalArgumentException for a completion with any other context, and
 * getContext returns the empty context whatever completion was given.
 */
package coroutines.base;

import coroutines.core.CoroutineContext;
import coroutines.core.Continuation;
import coroutines.core.EmptyCoroutineContext;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
   public RestrictedContinuationImpl(Continuation completion) {
      super(completion);
      if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
         throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
      }
   }

   @Override
   public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
   }
}

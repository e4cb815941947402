package app.ad.state;

import coroutines.base.ContextContinuationImpl;
import coroutines.core.Continuation;

import functions.Function1Type;

public final class FlowCollectState extends ContextContinuationImpl {
   public int count;
   public Object result;
   public int index;
   public int attempt;
   public AdStateStore collector;
   public Function1Type flowCollector;
   public Throwable error;
   public final AdStateStore store;

   public FlowCollectState(AdStateStore store, Continuation completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // count keeps its low bits and gains the sign bit, so it is always negative when
      // updateWithRetry gets this object back.
      count |= Integer.MIN_VALUE;
      return this.store.updateWithRetry(0, null, (Continuation)this);
   }
}

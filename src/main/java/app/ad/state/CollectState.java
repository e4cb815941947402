package app.ad.state;

import coroutines.base.ContextContinuationImpl;

public final class CollectState extends ContextContinuationImpl {
   public int bits;
   public Object result;
   public final AdStateStore store;

   public CollectState(AdStateStore store, ContextContinuationImpl completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // bits keeps its low bits and gains the sign bit before readFirst gets this object back.
      this.bits |= Integer.MIN_VALUE;
      return this.store.readFirst(this);
   }
}

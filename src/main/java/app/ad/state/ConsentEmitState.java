package app.ad.state;

import coroutines.core.Continuation;

import app.main.ConsentFlowCollector;

import coroutines.base.ContextContinuationImpl;

public final class ConsentEmitState extends ContextContinuationImpl {
   public Object result;
   public int label;
   public final ConsentFlowCollector owner;

   public ConsentEmitState(ConsentFlowCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // label gains the sign bit, low bits kept, so the owner's emit always sees it negative when
      // called from here.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, (Continuation)this);
   }
}

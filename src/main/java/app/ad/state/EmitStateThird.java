package app.ad.state;

import coroutines.core.Continuation;

import coroutines.base.ContextContinuationImpl;

public final class EmitStateThird extends ContextContinuationImpl {
   public Object result;
   public int label;
   public final AdStateFlowMapper mapper;

   public EmitStateThird(AdStateFlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // label keeps its low bits plus the sign bit, so emit always sees a negative label from
      // here.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit((Object)null, (Continuation)this);
   }
}

package app.ad.state;

import coroutines.core.Continuation;

import coroutines.base.ContextContinuationImpl;

public final class EmitStateSecond extends ContextContinuationImpl {
   public Object result;
   public int label;
   public final AdStateFlowMapper mapper;

   public EmitStateSecond(AdStateFlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // label gains the sign bit while keeping its low bits, so emit always receives a negative
      // label.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit((Object)null, (Continuation)this);
   }
}

package app.ad.state;

import coroutines.core.Continuation;

import coroutines.base.ContextContinuationImpl;

public final class EmitStateAlt extends ContextContinuationImpl {
   public Object result;
   public int label;
   public final AdStateFlowMapper mapper;

   public EmitStateAlt(AdStateFlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is added to label, low bits kept, so emit always sees a negative label here.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit((Object)null, (Continuation)this);
   }
}

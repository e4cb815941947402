package app.ad.state;

import coroutines.core.Continuation;

import coroutines.base.ContextContinuationImpl;

public final class EmitStateFourth extends ContextContinuationImpl {
   public Object result;
   public int label;
   public final AdStateFlowMapper mapper;

   public EmitStateFourth(AdStateFlowMapper mapper, Continuation completion) {
      super(completion);
      this.mapper = mapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is set on label without clearing other bits, so emit always sees it negative
      // here.
      this.label |= Integer.MIN_VALUE;
      return this.mapper.emit((Object)null, (Continuation)this);
   }
}

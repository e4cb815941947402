/*
 * Wraps an upstream Flow so that each collect call hands upstream an AdStateFlowMapper around the
 * downstream collector, with the mapper variant chosen by kind. The upstream does all the
 * collecting; collect returns either the COROUTINE_SUSPENDED marker, passed back unchanged so the
 * caller can resume later, or Unit once upstream finishes.
 */
package app.ad.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class KindFlowCollector implements Flow {
   public final int kind;
   public final Flow upstream;

   public KindFlowCollector(Flow upstream, int kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation completion) {
      // Kinds 0 to 4 pass straight to the mapper; any other value, negative or above 4, falls to
      // default and uses variant 5. For example, kind 9 builds AdStateFlowMapper(collector, 5).
      switch (this.kind) {
         case 0:
            Object result = this.upstream.collect((FlowCollector)(new AdStateFlowMapper(collector, 0)), completion);
            // Any result other than COROUTINE_SUSPENDED means upstream finished without
            // suspending, so Unit is returned in place of upstream's own value.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 1:
            result = this.upstream.collect((FlowCollector)(new AdStateFlowMapper(collector, 1)), completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 2:
            result = this.upstream.collect((FlowCollector)(new AdStateFlowMapper(collector, 2)), completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 3:
            result = this.upstream.collect((FlowCollector)(new AdStateFlowMapper(collector, 3)), completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         case 4:
            result = this.upstream.collect((FlowCollector)(new AdStateFlowMapper(collector, 4)), completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
         default:
            result = this.upstream.collect((FlowCollector)(new AdStateFlowMapper(collector, 5)), completion);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result;
      }
   }
}

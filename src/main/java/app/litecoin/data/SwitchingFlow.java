/*
 * Flow that forwards its upstream through a wrapping collector chosen by mode. Mode 0 wraps the
 * downstream collector in FirstAssetCollector and mode 1 in WalletTokenCollector. Any other value
 * collects the upstream as a SharedFlow through SharedFlowCollector.
 */
package app.litecoin.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import app.flow2.SharedFlowCollector;
import app.wallet.balance.WalletTokenCollector;

public final class SwitchingFlow implements Flow {
   public final Flow upstream;
   public final int mode;
   public SwitchingFlow(Flow upstream, int mode) {
      this.mode = mode;
      this.upstream = upstream;
   }
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result;
      switch (mode) {
         case 0:
            result = upstream.collect(new FirstAssetCollector(collector), continuation);
            // Passes the suspension marker through unchanged so the caller suspends too; any other
            // outcome is reported as Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         case 1:
            result = upstream.collect(new WalletTokenCollector(collector), continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         default:
            // This is a cast, so for modes other than 0 and 1 the upstream must be a SharedFlow or
            // a ClassCastException is thrown.
            result = ((SharedFlow) upstream).collect(new SharedFlowCollector(collector),
               continuation);
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
   }
}

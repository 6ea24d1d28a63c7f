/*
 * Suspend lambda that hands back the gateway's current outputs field. It has no suspension point,
 * so each run finishes on its first call. invoke builds a fresh copy through create and runs it
 * straight away with Unit.
 */
package app.litecoin.data;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "io.noone.android.currency.litecoin.data.LtcDataGateway$getUnspentOutputs$2",
   f = "LtcDataGateway.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetUnspentOutputsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LtcDataGateway gateway;

   public GetUnspentOutputsCoroutine(Continuation continuation, LtcDataGateway gateway) {
      // Arity 2: scope and continuation, in the order invoke casts them.
      super(2, continuation);
      this.gateway = gateway;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new GetUnspentOutputsCoroutine(continuation, this.gateway);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((GetUnspentOutputsCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Reads the field when the lambda runs, not when it was built, so a change to outputs
      // between creation and execution is seen.
      return this.gateway.outputs;
   }
}

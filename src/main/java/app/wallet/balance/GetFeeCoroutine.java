/*
 * Suspend lambda that returns jetton fee estimates as a List. It blocks on the IO dispatcher until
 * JettonFeeWalletContinuation, built around the FeeEstimator's EstimateJettonFeeUseCase,
 * completes. Any throwable from that work is rethrown as it is through sneakyThrow. create and
 * invoke give each run a fresh copy bound to the same estimator.
 */
package app.wallet.balance;

import java.util.List;

import app.ton2.EstimateJettonFeeUseCase;
import app.ton2.JettonFeeWalletContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(
   c = "io.noone.androidwallet.domain.usecases.wallets.GetFeeUseCase$invoke$5",
   f = "GetFeeUseCase.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetFeeCoroutine extends SuspendLambda implements Function2 {
   public final FeeEstimator feeEstimator;

   public GetFeeCoroutine(FeeEstimator feeEstimator, Continuation<? super GetFeeCoroutine> continuation) {
      super(2, (Continuation) continuation);
      this.feeEstimator = feeEstimator;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new GetFeeCoroutine(this.feeEstimator, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((GetFeeCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         EstimateJettonFeeUseCase useCase = this.feeEstimator.estimateJettonFeeUseCase;
         useCase.getClass();
         // runBlocking holds the calling thread until the IO work finishes, so this lambda never
         // suspends. The cast expects the block to produce a List.
         return (List) BuildersKt.runBlocking(Dispatchers.getIO(),
            new JettonFeeWalletContinuation(useCase, null));
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this throw is never reached; it only lets the catch block
         // end the method.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (such as from runBlocking) without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Suspend lambda that turns a wallet seed into the account-level HD key for Litecoin. Only the
 * P2WPKH address type is handled, through the hardened path 84'/2'/0'. Every other type ends in an
 * IllegalStateException. create and invoke build a fresh copy with the same type, gateway and
 * seed, then run it at once without suspending.
 */
package app.litecoin.data;

import address.AddressType;
import hdwallet.HdKeyFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "io.noone.android.currency.litecoin.data.LtcDataGateway$getLtcAccount$2",
   f = "LtcDataGateway.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetLtcAccountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AddressType walletType;
   public final LtcDataGateway signer;
   public final byte[] seed;

   public GetLtcAccountCoroutine(AddressType walletType, LtcDataGateway signer, byte[] seed,
         Continuation<? super GetLtcAccountCoroutine> continuation) {
      // Arity 2: a CoroutineScope receiver plus the continuation.
      super(2, (Continuation) continuation);
      this.walletType = walletType;
      this.signer = signer;
      this.seed = seed;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new GetLtcAccountCoroutine(this.walletType, this.signer, this.seed, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((GetLtcAccountCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the value it resumed with is a failure.
      ResultKt.throwOnFailure(result);
      switch (this.walletType) {
         case P2WPKH:
            this.signer.getClass();
            // A new HdKeyFactory is built from the seed on each run. The path is purpose 84, coin
            // type 2 and account 0, all hardened.
            return (new HdKeyFactory(this.seed)).derive("84'/2'/0'");
         default:
            throw new IllegalStateException("Unsupported wallet type");
      }
   }
}

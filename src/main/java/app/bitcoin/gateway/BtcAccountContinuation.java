/*
 * Suspend lambda that turns a seed into a Chain value by picking a derivation path from the
 * address type and passing seed and path to Chain.fromSeed. It captures the address type, gateway
 * and seed, and create copies all three into a fresh instance, so each invoke runs on its own
 * object with the same captured values. The body never suspends and returns the Chain.fromSeed
 * result directly.
 */
package app.bitcoin.gateway;

import address.AddressType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import hdwallet.Chain;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.noone.android.currency.bitcoin.data.BitcoinDataGateway$getBtcAccount$2", f = "BitcoinDataGateway.kt", l = {}, m = "invokeSuspend")
public final class BtcAccountContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddressType $addressType;
    public final BitcoinDataGateway this$0;
    public final byte[] $seed;

    public BtcAccountContinuation(AddressType addressType, BitcoinDataGateway bitcoinDataGateway, byte[] bArr, Continuation<? super BtcAccountContinuation> continuation) {
        // Arity two matches invoke's two arguments, the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.$addressType = addressType;
        this.this$0 = bitcoinDataGateway;
        this.$seed = bArr;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BtcAccountContinuation(this.$addressType, this.this$0, this.$seed, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope is only cast, never stored, and the new instance runs with Unit as its
        // incoming result.
        return ((BtcAccountContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the incoming result is a failure, before any derivation happens.
        ResultKt.throwOnFailure(obj);
        // Chooses by enum position, not by name: position 0 gets the purpose-44 path, position 1
        // the purpose-84 path, and any further constant ends in NoWhenBranchMatchedException.
        int ordinal = this.$addressType.ordinal();
        String path;
        if (ordinal == 0) {
            this.this$0.getClass();
            // BIP-32 path notation where each apostrophe marks a hardened step: purpose 44, coin
            // type 0, account 0.
            path = "44'/0'/0'";
        } else {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            this.this$0.getClass();
            // Same coin type 0 and account 0 as the other branch; only the purpose level changes
            // to 84.
            path = "84'/0'/0'";
        }
        return Chain.fromSeed(this.$seed, path);
    }
}

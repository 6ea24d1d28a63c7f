/*
 * Continuation for SolanaDataGateway.fetchTokenBalances. Besides the resume value and state label,
 * it has fields for a balances map and a gateway reference that the suspended method can keep
 * across suspension.
 */
package solana.data;

import java.util.HashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.noone.androidcore.solana.data.SolanaDataGateway", f = "SolanaDataGateway.kt", l = {493, 494}, m = "fetchTokensBalance")
public final class FetchTokensBalanceContinuation extends ContinuationImpl {
    public final SolanaDataGateway gateway;
    public int label;
    public HashMap balances;
    public Object result;
    public SolanaDataGateway solanaGateway;

    public FetchTokensBalanceContinuation(SolanaDataGateway solanaDataGateway, ContinuationImpl continuation2) {
        super(continuation2);
        this.gateway = solanaDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resumption, so fetchTokenBalances continues from the label with
        // this object's saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.fetchTokenBalances(this);
    }
}

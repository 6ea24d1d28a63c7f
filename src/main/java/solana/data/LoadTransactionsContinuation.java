/*
 * Continuation for SolanaDataGateway.loadTransactions. It has fields for an address and extra
 * state kept across suspension, plus the resume value and label. Resuming calls loadTransactions
 * with null arguments and this object.
 */
package solana.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.noone.androidcore.solana.data.SolanaDataGateway", f = "SolanaDataGateway.kt", l = {292, 296}, m = "loadTransactions")
public final class LoadTransactionsContinuation extends ContinuationImpl {
    public final SolanaDataGateway gateway;
    public int label;
    public String address;
    public Object result;
    public Object tempState;

    public LoadTransactionsContinuation(SolanaDataGateway solanaDataGateway, ContinuationImpl continuation2) {
        super(continuation2);
        this.gateway = solanaDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label marks the call as a resumption, not a fresh entry.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.loadTransactions(null, null, this);
    }
}

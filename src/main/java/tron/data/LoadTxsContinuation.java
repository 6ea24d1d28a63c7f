/*
 * Resume state for the gateway's fetchAllPages: its fields hold the page, counters, address,
 * gateway and transaction list read back when the method resumes.
 */
package tron.data;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import model.TransactionsPage;

@DebugMetadata(c = "io.noone.androidcore.tron.data.TronDataGateway", f = "TronDataGateway.kt", l = {211, 218}, m = "loadTxs")
public final class LoadTxsContinuation extends ContinuationImpl {
    public TransactionsPage pageState;
    public int index;
    public int count;
    public int total;
    public Object result;
    public int label;
    public TronDataGateway savedGateway;
    public String address;
    public List txs;
    public final TronDataGateway gateway;

    public LoadTxsContinuation(TronDataGateway tronDataGateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = tronDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchAllPages with null, 0 and this continuation, after setting the sign bit
        // of label to mark a resumption.
        return this.gateway.fetchAllPages(null, 0, this);
    }
}

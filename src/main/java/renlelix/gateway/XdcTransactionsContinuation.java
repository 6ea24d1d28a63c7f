/*
 * Suspension frame for the static RenleLixDataGateway.fetchAllTransactions: each resume saves the
 * incoming value in result, marks label's sign bit and calls that method with the stored gateway,
 * null and this frame.
 */
package renlelix.gateway;

import app.xdc.XdcTransactionsRequestModel;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.renlelix.data.network.RenleLixDataGateway", f = "RenleLixDataGateway.kt", l = 285, m = "getXdcTransactions")
public final class XdcTransactionsContinuation extends ContinuationImpl {
    public final RenleLixDataGateway gateway;
    public Object result;
    public int label;
    public XdcTransactionsRequestModel request;
    public RenleLixDataGateway source;
    public List wallets;
    public int count;

    public XdcTransactionsContinuation(RenleLixDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The gateway from the constructor goes in as the first argument because the target method
        // is static.
        return RenleLixDataGateway.fetchAllTransactions(this.gateway, null, this);
    }
}

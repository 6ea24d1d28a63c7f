/*
 * Resume state for the gateway's getWallet: each resumption saves the result and re-enters
 * getWallet on the same gateway with itself.
 */
package tron.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.noone.androidcore.tron.data.TronDataGateway", f = "TronDataGateway.kt", l = 249, m = "getWallet")
public final class GetWalletContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TronDataGateway gateway;

    public GetWalletContinuation(TronDataGateway tronDataGateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = tronDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells getWallet this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getWallet(this);
    }
}

/*
 * Resume state for TronDataGateway.getWalletAsset: on resumption it stores the result and calls
 * the static method again with itself.
 */
package tron.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.noone.androidcore.tron.data.TronDataGateway", f = "TronDataGateway.kt", l = 341, m = "getWalletAsset")
public final class GetWalletAssetContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TronDataGateway gateway;

    public GetWalletAssetContinuation(TronDataGateway tronDataGateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = tronDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so getWalletAsset continues from
        // this state.
        this.label |= Integer.MIN_VALUE;
        return TronDataGateway.getWalletAsset(this.gateway, this);
    }
}

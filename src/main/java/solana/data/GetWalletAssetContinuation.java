/*
 * Continuation for the static getWalletAsset of SolanaDataGateway. It holds the resume value and
 * state label, and when resumed it re-enters that method with the gateway and itself.
 */
package solana.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.noone.androidcore.solana.data.SolanaDataGateway", f = "SolanaDataGateway.kt", l = {239}, m = "sus_getWalletAsset")
public final class GetWalletAssetContinuation extends ContinuationImpl {
    public final SolanaDataGateway gateway;
    public Object result;
    public int label;

    public GetWalletAssetContinuation(SolanaDataGateway solanaDataGateway, ContinuationImpl continuation2) {
        super(continuation2);
        this.gateway = solanaDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return SolanaDataGateway.getWalletAsset(this.gateway, this);
    }
}

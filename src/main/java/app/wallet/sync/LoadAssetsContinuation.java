/*
 * Holds the resume state for AssetSyncer.sus_loadAssets, keeping limit, offset and one object
 * across suspension. invokeSuspend stores the resumed value and calls sus_loadAssets again with 0,
 * 0 and this object.
 */
package app.wallet.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "io.noone.androidwallet.domain.usecases.GetAssetsUseCase", f = "GetAssetsUseCase.kt", l = {63, 67}, m = "sus_loadAssets")
public final class LoadAssetsContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public int limit;
    public int offset;
    public Object result;
    public final AssetSyncer this$0;

    public LoadAssetsContinuation(AssetSyncer getAssetsUseCase, ContinuationImpl c) {
        super(c);
        this.this$0 = getAssetsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sus_loadAssets(0, 0, this);
    }
}

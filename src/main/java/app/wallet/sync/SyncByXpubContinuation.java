/*
 * Holds the resume state for SyncDogeWalletUseCase's sync, keeping the use case and a ChainOptions
 * in L$0 and L$1 across suspension. invokeSuspend stores the resumed value and calls the static
 * syncWallet with the use case, null and this object.
 */
package app.wallet.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import wallet.doge.ChainOptions;

@DebugMetadata(c = "io.noone.androidwallet.domain.usecases.SyncDogeWalletUseCase", f = "SyncDogeWalletUseCase.kt", l = {94, 95,
        100, 107}, m = "syncByXpub")
public final class SyncByXpubContinuation extends ContinuationImpl {
    public int label;
    public SyncDogeWalletUseCase L$0;
    public ChainOptions L$1;
    public Object result;
    public final SyncDogeWalletUseCase this$0;

    public SyncByXpubContinuation(SyncDogeWalletUseCase syncDogeWalletUseCase, ContinuationImpl c) {
        super(c);
        this.this$0 = syncDogeWalletUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return SyncDogeWalletUseCase.syncWallet(this.this$0, null, this);
    }
}

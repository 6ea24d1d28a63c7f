/*
 * Holds the resume state for SyncBtcWalletUseCase.collectPendingTransactions, keeping one List in
 * L$0 across suspension. invokeSuspend stores the resumed value and calls
 * collectPendingTransactions again with two nulls and this object.
 */
package app.wallet.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.util.List;

@DebugMetadata(c = "io.noone.androidwallet.domain.usecases.SyncBtcWalletUseCase", f = "SyncBtcWalletUseCase.kt", l = 155, m = "getAllHashesPendingTxForDelete")
public final class GetPendingHashesContinuation extends ContinuationImpl {
    public int label;
    public List L$0;
    public Object result;
    public final SyncBtcWalletUseCase this$0;

    public GetPendingHashesContinuation(SyncBtcWalletUseCase syncBtcWalletUseCase, ContinuationImpl c) {
        super(c);
        this.this$0 = syncBtcWalletUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectPendingTransactions(null, null, this);
    }
}

/*
 * A continuation that lets the Tron transfer resume after a suspension point. result receives the
 * resumed value, label records the step to continue from, and the L$ fields keep values needed
 * across suspensions. Resuming calls transfer again with this object.
 */
package tron;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.transactions2.TronWallet;
import app.tron.TronTransferUseCase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.androidwallet.domain.usecases.wallets.tron.SyncTronWallet", f = "SyncTronWallet.kt", l = {21, 25, 26, 28, 29, 32, 33, 37}, m = "invoke")
public final class SyncTronWalletContinuation extends ContinuationImpl {
    public java.lang.Object result;
    public int label;
    public java.lang.Object L$0;
    public TronWallet L$1;
    public TronTransferUseCase L$2;
    public final TronTransferUseCase this$0;

    public SyncTronWalletContinuation(TronTransferUseCase syncTronWallet, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = syncTronWallet;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit while keeping the saved step in the low
        // bits, which marks the continuation as being resumed.
        this.label = Integer.MIN_VALUE | this.label;
        // The argument is null because the saved state travels in this continuation rather than in
        // the parameter.
        return this.this$0.transfer(null, this);
    }
}

/*
 * Holds the suspended state of SyncEvmWalletUseCase.saveTransactions: the transactions, wallet and
 * use case it works on, the last result, and the label that records where it stopped.
 */
package app.erc20.send;

import java.util.List;

import app.transaction3.EvmWallet;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.app.domain.usecases.wallets.ethereum.SyncEvmWalletUseCase", f = "SyncEvmWalletUseCase.kt", l = {84,
        86, 94}, m = "saveTransactions")
public final class SaveTransactionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List transactions;
    public EvmWallet wallet;
    public Object result;
    public int label;
    public SyncEvmWalletUseCase useCase;
    public final SyncEvmWalletUseCase owner;

    public SaveTransactionsContinuation(SyncEvmWalletUseCase syncEvmWalletUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = syncEvmWalletUseCase;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resumed call, while the lower bits still
        // name the suspension point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveTransactions on the owning use case with null for both value arguments and
        // this object as the continuation.
        return SyncEvmWalletUseCase.saveTransactions(this.owner, null, null, this);
    }
}

/*
 * Keeps the state of a suspended call to WalletViewModel.loadPeriodData between its suspension
 * points. The fields hold the view model, wallet id and period while the call is paused.
 * invokeSuspend resumes the call by passing this object back as its continuation.
 */
package app.wallet.details;

import app.alerts2.Period;
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel", f = "WalletViewModel.kt", l = {201, 204, 210, 212}, m = "loadPeriodData")
public final class LoadPeriodDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    // The sign bit set in invokeSuspend flags a resumed call. The remaining bits record which
    // suspension point was reached.
    public int stateIndex;
    public WalletViewModel viewModel;
    public String walletId;
    public Period period;
    public final WalletViewModel model;

    public LoadPeriodDataContinuation(WalletViewModel model, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateIndex |= Integer.MIN_VALUE;
        // Passes null for the wallet id and the period, and this object as the continuation.
        return WalletViewModel.loadPeriodData(this.model, null, null, this);
    }
}

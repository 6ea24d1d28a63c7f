/*
 * Click handler whose kind picks which view model stream gets a Unit signal through
 * BindingHelper.emitUnit. Kind 0 reaches the assets model's periodRelay through an info holder's
 * host fragment. Kind 1 reaches the main presenter's priceBinding, and any other kind reaches the
 * send screen model's maxAmountState.
 */
package app.ui;

import android.view.View;

import app.asset2.AssetsViewModel;
import app.mainscreen.MainFeedFragment;
import app.mainscreen.MainPresenter;
import app.ui.send2.AssetSendFragment;
import app.ui.send2.WalletViewModel2;
import kotlin.Unit;
import fee.FeeViewModel;
import app.asset2.AssetFragment;
import app.binding.BindingHelper;

public final class AnalyticsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AnalyticsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AssetFragment feeViewModel = ((BalanceItemAdapter.InfoViewHolder) this.target).host;
                // The getClass call only fails fast with a NullPointerException when the holder
                // has no host.
                feeViewModel.getClass();
                BindingHelper.emitUnit(Unit.INSTANCE, ((AssetsViewModel) feeViewModel.getBaseViewModel()).periodRelay);
                return;
            case 1:
                BindingHelper.emitUnit(Unit.INSTANCE, ((MainPresenter) ((MainFeedFragment) this.target).getBaseViewModel()).priceBinding);
                return;
            default:
                BindingHelper.emitUnit(Unit.INSTANCE, ((WalletViewModel2) ((AssetSendFragment) this.target).getBaseViewModel()).maxAmountState);
                return;
        }
    }
}

/*
 * Click handler that picks its action by kind. Kind 0 emits a Unit to the assets model's
 * refreshRelay through a balance card holder's host fragment, and kind 1 runs a success holder's
 * okayClick callback. Any other kind calls onButtonClick on the fiat selector's view model.
 */
package app.ui;

import android.view.View;

import app.asset2.AssetsViewModel;
import app.holders.SuccessButtonsViewHolder;
import kotlin.Unit;
import fee.FeeViewModel;
import app.asset2.AssetFragment;
import fiat.selector.FiatSelectorFragment;
import app.binding.BindingHelper;

public final class TrackingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TrackingClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AssetFragment feeViewModel = ((BalanceItemAdapter.BalanceCardViewHolder) this.target).host;
                // Fails fast with a NullPointerException when the holder has no host, before any
                // model is reached.
                feeViewModel.getClass();
                BindingHelper.emitUnit(Unit.INSTANCE, ((AssetsViewModel) feeViewModel.getBaseViewModel()).refreshRelay);
                return;
            case 1:
                ((SuccessButtonsViewHolder) this.target).okayClick.invoke();
                return;
            default:
                ((FiatSelectorFragment) this.target).getViewModel().onButtonClick();
                return;
        }
    }
}

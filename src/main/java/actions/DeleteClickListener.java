/*
 * Click handler that forwards the clicked BuyErrorModel's refreshType, an OfferAction, to the
 * amountState relay of the host BuyFragment's view model. The clicked view itself is ignored.
 */
package actions;

import android.view.View;

import app.exchange.ui2.BuyErrorModel;
import app.exchange.ui2.OfferAction;

import relays.BindingHelper;

public final class DeleteClickListener implements View.OnClickListener {
    public final BuyErrorModel entry;
    public final BuyFragment host;

    public DeleteClickListener(BuyErrorModel buyErrorModel, BuyFragment buyFragment) {
        this.entry = buyErrorModel;
        this.host = buyFragment;
    }

    @Override
    public final void onClick(View it) {
        BuyFragment fragment = this.host;
        BuyErrorModel buyErrorModel = this.entry;
        BuyFragment.Companion companion = BuyFragment.companion;
        OfferAction offerAction = buyErrorModel.refreshType;
        // getViewModel() is cast to ExchangeViewModel, so the host's view model must be of that
        // type or the click throws.
        BindingHelper.emit(((ExchangeViewModel) fragment.getViewModel()).amountState, offerAction);
    }
}

/*
 * Passes a click on a market row to the adapter's SelectionListener, together with the bound item.
 */
package dialogs;

import android.view.View;

import app.list.LoadingItemModel;

public final class DialogClickHandler implements View.OnClickListener {
    public final MarketAdapter feeResult;
    public final LoadingItemModel feeCalculator;

    public DialogClickHandler(MarketAdapter feeResult, LoadingItemModel feeCalculator) {
        this.feeResult = feeResult;
        this.feeCalculator = feeCalculator;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MarketAdapter result = this.feeResult;
        // The listener is read from the adapter when the click happens, so a listener replaced
        // after this handler was created still receives the click.
        SelectionListener listener = result.listener;
        // The stored item must be a MarketListItem, or this cast throws before the listener is
        // called.
        MarketListItem scriptType = (MarketListItem) this.feeCalculator;
        listener.onSelected(scriptType);
    }
}

package app.dapp;

import android.view.View;
import app.list.LoadingItemModel;

/**
 * Binds one list item to a click, so each row keeps a listener that knows its own item.
 */
public final class ClickListener implements View.OnClickListener {
    public final DappViewHolder presenter;
    public final LoadingItemModel item;

    public ClickListener(DappViewHolder presenter, LoadingItemModel item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Passes the item captured when the listener was built, not one looked up at click time.
        this.presenter.onItemClick.invoke(this.item);
    }
}

/*
 * Forwards a row click to the holder's click listener. It passes the Wallet captured when the
 * listener was created, not whatever the holder shows later.
 */
package app.ui.adapters;

import android.view.View;

import app.wallet10.Wallet;

public final class ItemClickListener implements View.OnClickListener {
    public final TransferViewHolder host;
    public final Wallet item;

    public ItemClickListener(TransferViewHolder host, Wallet item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.host.clickListener.onItemClick(this.item);
    }
}

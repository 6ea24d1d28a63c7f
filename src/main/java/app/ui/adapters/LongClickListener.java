/*
 * Forwards a long press to the holder's click listener, passing the holder itself.
 */
package app.ui.adapters;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final TransferViewHolder host;

    public LongClickListener(TransferViewHolder host) {
        this.host = host;
    }

    @Override
    public final boolean onLongClick(View view) {
        TransferViewHolder transferViewHolder = this.host;
        transferViewHolder.clickListener.onItemLongClick(transferViewHolder);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}

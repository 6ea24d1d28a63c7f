/*
 * Forwards a click on a list row to the adapter's action listener, passing the action held by the
 * bound item. The listener is read from the view holder when the click happens, and the item must
 * be a TitleItem or the cast throws ClassCastException.
 */
package actions2;

import android.view.View;

import app.list.LoadingItemModel;

public final class ItemClickListener implements View.OnClickListener {
    public final ActionListAdapter.ActionItemViewHolder actionViewHolder;
    public final LoadingItemModel actionItem;

    public ItemClickListener(ActionListAdapter.ActionItemViewHolder actionItemViewHolder, LoadingItemModel item) {
        this.actionViewHolder = actionItemViewHolder;
        this.actionItem = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActionListAdapter.ActionItemViewHolder viewHolder = this.actionViewHolder;
        ActionListener listener = viewHolder.listener;
        listener.onTitleItemClicked(((TitleItem) this.actionItem).action);
    }
}

/*
 * List holder that wraps a view and ignores every bound item, leaving the view unchanged.
 */
package app.processing.holders;

import android.view.View;

import app.list.BaseViewHolder;
import app.list.LoadingItemModel;

public final class EmptyViewHolder extends BaseViewHolder {
    @Override // app.list.BaseViewHolder
    public final void bind(LoadingItemModel item) {
    }

    public EmptyViewHolder(View view) {
        super(view);
    }
}

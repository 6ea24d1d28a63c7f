/*
 * A list row holder whose bind throws IllegalStateError for an EmptyItem and does nothing for any
 * other item.
 */
package app.settings.ui;

import android.view.View;

import app.errors.IllegalStateError;
import app.list.BaseViewHolder;
import app.list.LoadingItemModel;

public final class ItemViewHolder extends BaseViewHolder {
	public ItemViewHolder(View view) {
		super(view);
	}

	@Override
	public final void bind(LoadingItemModel item) {
		if (item instanceof EmptyItem) {
			throw new IllegalStateError(0);
		}
	}
}

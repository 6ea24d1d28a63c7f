/*
 * A list row holder whose bind ignores its item, leaving the inflated view as it is.
 */
package app.settings.ui;

import android.view.View;

import app.list.BaseViewHolder;
import app.list.LoadingItemModel;

public final class PlaceholderViewHolder extends BaseViewHolder {
	public PlaceholderViewHolder(View view) {
		super(view);
	}

	@Override
	public final void bind(LoadingItemModel item) {
	}
}

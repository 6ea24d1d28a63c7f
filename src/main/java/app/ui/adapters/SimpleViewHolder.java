/*
 * Holder that keeps BaseViewHolder's empty recycle and bind hooks.
 */
package app.ui.adapters;

import android.view.View;

public final class SimpleViewHolder extends BaseViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}

/*
 * List holder over a single text view that reacts only to placeholder items, by clearing their
 * text and resetting the text color. Any other item leaves the view as it was.
 */
package app.processing.holders;

import app.list.BaseViewHolder;
import app.list.LoadingItemModel;
import io.noone.ui_components.databinding.ViewTextBinding;
import items.PlaceholderItem;

public final class TextViewHolder extends BaseViewHolder {
    public final ViewTextBinding binding;

    public TextViewHolder(ViewTextBinding binding) {
        super(binding.textView);
        this.binding = binding;
    }

    @Override // app.list.BaseViewHolder
    public final void bind(LoadingItemModel item) {
        if (item instanceof PlaceholderItem) {
            ViewTextBinding textBinding = this.binding;
            textBinding.textView.setText(null);
            // Passes attribute 0 to setTextColorFromAttr, so the placeholder's text color comes
            // from that call rather than from any earlier bind.
            app.media.ViewUtils.setTextColorFromAttr(textBinding.textView, 0);
        }
    }
}

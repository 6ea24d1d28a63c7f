package app.ui.holder2;

import io.noone.buy.databinding.ViewNewBuyPaymentMethodBinding;
import app.exchange.ui2.ProviderItem;
import app.list.BaseViewHolder;
import app.list.LoadingItemModel;

/**
 * Shows a provider logo; ignores items of other kinds.
 */
public final class IconViewHolder extends BaseViewHolder {
    public final ViewNewBuyPaymentMethodBinding binding;

    public IconViewHolder(ViewNewBuyPaymentMethodBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public final void bind(LoadingItemModel item) {
        // Returns without touching the icon for other item types, so a reused view keeps its
        // previous image.
        if (!(item instanceof ProviderItem.Logo)) {
            return;
        }
        this.binding.icon.setImageResource(((ProviderItem.Logo) item).getLogoRes());
    }
}

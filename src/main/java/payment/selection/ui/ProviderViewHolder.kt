/*
 * Binds one provider offer row for P2POffersAdapterItem.P2PData items and skips all other types.
 * The item supplies the crypto amount, price and provider name, and its icon images decide whether
 * the icon is loaded or hidden. The best-offer and selected badges follow the item's flags, and a
 * row tap goes to a ProviderRowClickListener built from this holder and the item.
 */
package payment.selection.ui

import adapter.PaymentSelectionAdapter.OnProviderClickListener
import app.exchange.ui2.P2POffersAdapterItem
import app.list.LoadingItemModel
import app.media.ViewUtils
import app.media.hide
import app.media.show
import app.media.setVisibleIf
import app.portfolio.ui.ProviderRowClickListener
import databinding.ProviderItemBinding

class ProviderViewHolder(private val binding: ProviderItemBinding,
                         val onSelectProviderClickListener: OnProviderClickListener)
    : app.list.BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is P2POffersAdapterItem.P2PData) {
            return
        }
        binding.receiveCrypto.setText(item.receiveCrypto)
        binding.priceCrypto.setText(item.priceCrypto)
        binding.providerName.setText(item.providerOffer.name)

        val image = item.providerIcon
        val lightImage = image.lightImage
        val darkImage = image.darkImage

        // The icon is shown only when both image variants are present
        val imageView = binding.icon
        // isNullOrBlank counts empty and whitespace-only strings as missing too. For example, a
        // blank darkImage hides the icon even when lightImage is set.
        if (lightImage.isNullOrBlank() || darkImage.isNullOrBlank()) {
            imageView.hide()
        } else {
            imageView.show()
            ViewUtils.loadImage(imageView, image)
        }

        // Both badges are set on each bind from the item's own flags.
        binding.bestOffer.setVisibleIf(item.isBestOffer)
        binding.selected.setVisibleIf(item.isSelected)

        binding.root.setOnClickListener(ProviderRowClickListener(this, item, 1))
    }
}

/*
 * Binds provider rows. A Data item fills the icon, provider name, crypto amounts, best-offer and
 * selected markers, and wires the row's click. A ProviderSelectorFlagItem shows the loading
 * skeleton instead. setLoading switches between the two states: it starts the skeleton animator
 * for placeholders and cancels it for data, and clear also cancels it.
 */
package app.cards

import app.exchange.ui2.ProviderSelectorFlatItem
import app.buy.providers.ProviderSelectedAction
import app.clicks.ItemClickListener
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.hide
import app.media.loadImageFromModel as loadImageUrls
import app.media.show
import io.noone.buy.databinding.ViewNewBuyProvidersItemBinding as ProviderSelectorFlatBinding
import extensions.setVisible

internal class CardViewHolder(
    val binding: ProviderSelectorFlatBinding,
    private val onItemClickListener: ProviderSelectedAction
) : BaseViewHolder(binding.root) {

    /**
     * Resolved on first use, so the loading view's animator is looked up once and reused across
     * later binds and clears.
     */
    private val loadingAnimator by lazy { binding.loading.root.loadingAnimator }

    override fun bind(item: LoadingItemModel) {
        // Any other item returns early, leaving the row as it was previously bound.
        if (item !is ProviderSelectorFlatItem) {
            return
        }
        when (item) {
            is ProviderSelectorFlatItem.Data -> {
                setLoading(isLoading = false, endAddressVisible = false)
                binding.providerIcon.loadImageUrls(item.providerIcon)
                binding.providerName.text = item.providerSelectorDataModel.providerName
                binding.receiveCrypto.text = item.receiveCrypto
                binding.priceCrypto.text = item.priceCrypto
                binding.bestOffer.setVisible(item.isBestOffer)
                binding.selectedIndicator.setVisible(item.isSelected)
                binding.root.setOnClickListener(ItemClickListener(item, this))
            }
            is ProviderSelectorFlatItem.ProviderSelectorFlagItem -> {
                // Placeholder row: the second placeholder line shows only when the item is
                // enabled, while the first always shows.
                setLoading(isLoading = true, endAddressVisible = item.enabled)
            }
        }
    }

    /** Hands the tapped row's provider to the screen (app.clicks.ItemClickListener calls it). */
    fun onItemClick(item: ProviderSelectorFlatItem.Data) {
        onItemClickListener(item.providerSelectorDataModel)
    }

    override fun clear() {
        // Stops the skeleton animation so a holder that is being cleared does not keep animating.
        loadingAnimator.cancel()
    }

    private fun setLoading(isLoading: Boolean, endAddressVisible: Boolean) {
        binding.loading.firstPlaceholder.setVisible(isLoading)
        binding.loading.secondPlaceholder.setVisible(endAddressVisible)
        binding.content.setVisible(!isLoading)
        if (isLoading) {
            loadingAnimator.start()
            // The markers are hidden explicitly because a recycled holder may still show them from
            // an earlier Data bind. The Data branch sets them again from the item.
            binding.bestOffer.hide()
            binding.selectedIndicator.hide()
        } else {
            loadingAnimator.cancel()
        }
    }
}

/*
 * Rows of the flat provider selector: one holds a provider's offer data and the other is a flag
 * row. Both report the same ITEM view type, because the base class fixes `content` as final.
 */
package app.exchange.ui2

import app.buy.adapters.ProviderFlatViewType
import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls

sealed class ProviderSelectorFlatItem : LoadingItemModel() {

    /**
     * Final, so no subclass can report another view type, and the data row and the flag row always
     * share ITEM.
     */
    final override val content: Typed get() = ProviderFlatViewType.ITEM

    /**
     * Responsible for the data of each list item.
     */
    data class Data(
        val providerSelectorDataModel: ProviderSelectorDataModel,
        val providerIcon: ImageUrls,
        val receiveCrypto: String,
        val priceCrypto: String,
        val isBestOffer: Boolean,
        val isSelected: Boolean
    ) : ProviderSelectorFlatItem() {
        /**
         * Checks all six fields, the same test that data-class `equals` makes. A row whose price
         * or selection changes therefore counts as a different item, not the same item updated.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is Data &&
                newItem.providerSelectorDataModel == providerSelectorDataModel &&
                newItem.providerIcon == providerIcon &&
                newItem.receiveCrypto == receiveCrypto &&
                newItem.priceCrypto == priceCrypto &&
                newItem.isBestOffer == isBestOffer &&
                newItem.isSelected == isSelected
        }
    }

    /**
     * Not a data class, so `equals` is identity. `areItemsTheSame` still treats any two instances
     * with the same `enabled` as one item.
     */
    class ProviderSelectorFlagItem(val enabled: Boolean = false) : ProviderSelectorFlatItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is ProviderSelectorFlagItem && newItem.enabled == enabled
        }
    }
}

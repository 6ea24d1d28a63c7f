/*
 * Selectable rows for a payment method or for a set of provider logos. The `isSelected` flag lives
 * on the base class, and each subclass passes its `selected` argument up to it.
 */
package app.exchange.ui2

import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls

sealed class SelectableItem(val isSelected: Boolean) : LoadingItemModel() {
    class PaymentMethodItem(
        val paymentMethod: PaymentMethod,
        selected: Boolean
    ) : SelectableItem(selected) {
        /**
         * Reuses the LOGO view type of ProviderItem's logo row, and the logos row below uses
         * BANK_TRANSFER.
         */
        override val content: Typed get() = FeeResult.LOGO

        /**
         * Neither subclass is a data class. This test includes `isSelected`, so toggling selection
         * makes the row a different item.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is PaymentMethodItem &&
                    newItem.paymentMethod == paymentMethod &&
                    newItem.isSelected == isSelected
        }
    }

    /**
     * `providerLogos` may be null, and two rows that both have null logos and the same selection
     * count as the same item.
     */
    class ProviderLogosItem(
        val providerLogos: ImageUrls?,
        selected: Boolean
    ) : SelectableItem(selected) {
        override val content: Typed get() = FeeResult.BANK_TRANSFER

        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is ProviderLogosItem &&
                    newItem.providerLogos == providerLogos &&
                    newItem.isSelected == isSelected
        }
    }
}

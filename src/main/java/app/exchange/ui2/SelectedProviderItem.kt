/*
 * The row for the chosen provider: either its name, logos and payment methods, or an empty
 * placeholder. Both kinds report the SELECTED_PROVIDER view type.
 */
package app.exchange.ui2

import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls
import buy.views.BuyItemType as BuyViewType

sealed class SelectedProviderItem : LoadingItemModel() {
    /**
     * Final, so the data row and the empty row share one view type and are told apart only by
     * their class.
     */
    final override val content: Typed get() = BuyViewType.SELECTED_PROVIDER


    data class Data(
        val providerName: String,
        val providerLogos: ImageUrls?,
        val paymentMethods: List<PaymentMethod>
    ) : SelectedProviderItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            // `paymentMethods` is compared with list equality, element by element in order, so the
            // same methods listed in another order count as a different item.
            return newItem is Data &&
                    newItem.providerName == providerName &&
                    newItem.providerLogos == providerLogos &&
                    newItem.paymentMethods == paymentMethods
        }
    }

    companion object {
        /**
         * The chosen provider's row under the names the first commit's exchange rows use (app.meta.SwitchingCallback):
         * its name, its logos and its payment methods.
         */
        fun SelectedProviderData(selectedProviderName: String, selectedProviderImage: ImageUrls?, providersList: List<PaymentMethod>) =
            Data(selectedProviderName, selectedProviderImage, providersList)
    }

    /**
     * A single shared instance, so only itself matches, and repeated empty states never count as a
     * change of item.
     */
    object SelectedProviderEmptyItem: SelectedProviderItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is SelectedProviderEmptyItem
        }

    }
}

/*
 * Rows of the buy screen's offer list, each naming its view type through content; offer rows are
 * matched by their provider and compared field by field, while the summary row keeps the base
 * model's comparisons.
 */
package app.exchange.ui2

import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls

/** Rows of the buy screen's provider-offer list: an offer, or the summary shown when offers failed. */
sealed class P2POffersAdapterItem : LoadingItemModel() {

    /** The provider an offer comes from. */
    data class ProviderOffer(val id: String, val name: String)

    class P2PData(
        val providerOffer: ProviderOffer,
        val providerIcon: ImageUrls,
        val receiveCrypto: String,
        val priceCrypto: String,
        val isBestOffer: Boolean,
        val isSelected: Boolean
    ) : P2POffersAdapterItem() {
        override val content: Typed get() = OFFER_ROW

        /**
         * Rows are the same when their provider (id and name) is, so a changed price or selection
         * updates the row in place.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
            newItem is P2PData && newItem.providerOffer == providerOffer

        /**
         * The icon is not compared: an icon change alone leaves the row as drawn.
         */
        override fun areContentsTheSame(newItem: LoadingItemModel): Boolean =
            newItem is P2PData && newItem.providerOffer == providerOffer &&
                newItem.receiveCrypto == receiveCrypto && newItem.priceCrypto == priceCrypto &&
                newItem.isBestOffer == isBestOffer && newItem.isSelected == isSelected
    }

    class P2PErrorItem(val title: String, val description: String, val icon: ImageUrls) : P2POffersAdapterItem() {
        override val content: Typed get() = SUMMARY_ROW
    }
}

private val OFFER_ROW = Typed { 2 }
private val SUMMARY_ROW = Typed { 3 }

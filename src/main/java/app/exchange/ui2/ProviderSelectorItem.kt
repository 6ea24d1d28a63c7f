package app.exchange.ui2

import app.buy.adapters.ProviderSelectorViewType
import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls

/**
 * Every subtype decides in areItemsTheSame when an old and a new list entry are the same item.
 */
sealed class ProviderSelectorItem : LoadingItemModel() {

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
    ) : ProviderSelectorItem() {
        override val content: Typed get() = ProviderSelectorViewType.ITEM

        /**
         * Identity compares every field, including isSelected and the prices, so any change to
         * them counts as a different item rather than an update to the same one.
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
     * Sealed class to define different kinds of error items
     *
     * @param icon The icon reference for the error item.
     * @param title The title of the error item.
     * @param description The description of the error item.
     */
    sealed class ErrorItem(val icon: ImageUrls, val title: String, val description: String) : ProviderSelectorItem() {

        /**
         * Default variation of the error item.
         */
        class ErrorItemDefault(
            icon: ImageUrls,
            title: String,
            description: String
        ) : ErrorItem(icon, title, description) {
            override val content: Typed get() = ProviderSelectorViewType.ERROR
            /**
             * Only another ErrorItemDefault matches; an ErrorItemAlternate with the same texts and
             * icon does not, even though both share the ERROR view type.
             */
            override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
                return newItem is ErrorItemDefault &&
                    newItem.title == title &&
                    newItem.icon == icon &&
                    newItem.description == description
            }
        }

        /**
         * Alternate variation of the error item.
         */
        class ErrorItemAlternate(
            icon: ImageUrls,
            title: String,
            description: String
        ) : ErrorItem(icon, title, description) {
            override val content: Typed get() = ProviderSelectorViewType.ERROR
            /**
             * Mirrors ErrorItemDefault but only matches its own class, so swapping variants counts
             * as a different item.
             */
            override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
                return newItem is ErrorItemAlternate &&
                        newItem.title == title &&
                        newItem.icon == icon &&
                        newItem.description == description
            }
        }
    }
}

package app.exchange.ui2

import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls
import buy.views.BuyItemType

sealed class RegionTextUiModel : LoadingItemModel() {
    override val content: Typed
        get() = BuyItemType.TEXT

    /**
     * This item is used for showing country name
     *
     * @param regionName country name
     * @property icon country icon
     * @property selectorType type of the selector that should be opened
     * @property isEnabled is item enabled
     */
    class RegionNameUiModel(
        val regionName: String
    ) : RegionTextUiModel() {

        /**
         * These fields are fixed for every instance, so in the comparison below only the region
         * name can differ between two items.
         */
        private val icon: ImageUrls? = null
        private val selectorType: PinFragment = PinFragment.COUNTRY
        private val isEnabled: Boolean = false


        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is RegionNameUiModel &&
                    newItem.icon == icon &&
                    newItem.regionName == regionName &&
                    newItem.selectorType == selectorType &&
                    newItem.isEnabled == isEnabled

        }
    }
}

/*
 * Defines the currency list's header and currency rows; every subclass reports ItemType.CURRENCY
 * as its content type.
 */
package dalralix

import app.asset4.AssetAppearance
import app.list.LoadingItemModel
import app.list.Typed
import app.media.ImageUrls
import calviLio.ItemType

sealed class CurrencyItem : LoadingItemModel() {
    /**
     * A HeaderItem carries no data, so it matches any other HeaderItem.
     */
    object HeaderItem : CurrencyItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is HeaderItem
        }
    }

    class CurrencyRow(
        val name: String,
        val shortName: String,
        val code: String?,
        val currency: AssetAppearance?,
        val darkIcon: ImageUrls?,
        val lightIcon: ImageUrls?,
    ) : CurrencyItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            // Rows match only when all six fields are equal. The nullable fields compare with ==,
            // so two nulls count as equal, and appearance and icons rely on their own equals.
            return newItem is CurrencyRow &&
                    newItem.name == name &&
                    newItem.shortName == shortName &&
                    newItem.code == code &&
                    newItem.currency == currency &&
                    newItem.darkIcon == darkIcon &&
                    newItem.lightIcon == lightIcon
        }
    }

    override val content: Typed
        get() = ItemType.CURRENCY
}

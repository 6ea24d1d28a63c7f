package app.about.items

import app.about.ui.AboutItemType
import app.alerts5.RecyclerModel
import app.list.LoadingItemModel
import app.list.Typed

data class AboutRateItemRvModel(val prevRating: Int) : RecyclerModel() {
    /** The rating shown by the bar, changed as the user rates. */
    var currentRating: Int = prevRating

    override val type: Typed
        get() = AboutItemType.RATE_ITEM

    override fun isSameItem(newItem: LoadingItemModel): Boolean {
        // Only the previous rating identifies the item, so a changed rating counts as a new item.
        return newItem is AboutRateItemRvModel && newItem.prevRating == prevRating
    }
}

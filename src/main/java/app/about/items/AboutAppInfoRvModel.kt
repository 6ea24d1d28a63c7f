/*
 * Recycler row that holds the app info text, typed APP_INFO_ITEM; two rows count as the same item
 * when their info strings match.
 */
package app.about.items

import app.about.ui.AboutItemType
import app.alerts5.RecyclerModel
import app.list.LoadingItemModel
import app.list.Typed

data class AboutAppInfoRvModel(
    val info: String
) : RecyclerModel() {
    override val type: Typed
        get() = AboutItemType.APP_INFO_ITEM

    override fun isSameItem(newItem: LoadingItemModel): Boolean {
        return newItem is AboutAppInfoRvModel && info == newItem.info
    }
}

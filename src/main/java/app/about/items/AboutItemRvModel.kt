/*
 * Recycler row for a tappable About entry with a title, an icon, a layout orientation and an
 * AboutAction, typed ITEM.
 */
package app.about.items

import app.about.ui.AboutItemType
import app.alerts5.RecyclerModel
import app.list.LoadingItemModel
import app.list.Typed
import app.orientation.OrientationModel

data class AboutItemRvModel(
    val title: String,
    val action: AboutAction,
    val orientationModel: OrientationModel,
    val iconResId: Int
) : RecyclerModel() {
    override val type: Typed
        get() = AboutItemType.ITEM

    override fun isSameItem(newItem: LoadingItemModel): Boolean {
        // UrlAction and EmailAction are plain classes, so action compares by reference: two rows
        // built with separate but equal actions are not the same item.
        return newItem is AboutItemRvModel && title == newItem.title && action == newItem.action && orientationModel == newItem.orientationModel && iconResId == newItem.iconResId
    }
}

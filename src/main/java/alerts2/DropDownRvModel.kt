/*
 * Describes a dropdown list row whose content is RvModelType.DROPDOWN. Another row is the same
 * item only if it is a DropDownRvModel with equal title and assetsList and images that are equal
 * element by element, or both null.
 */
package alerts2

import alert.details.ui.RvModelType
import app.list.LoadingItemModel
import app.list.Typed

internal data class DropDownRvModel(
    val title: String,
    val assetsList: String?,
    val images: ArrayList<*>?
) : LoadingItemModel() {

    override val content: Typed get() = RvModelType.DROPDOWN

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        if (newItem is DropDownRvModel) {
            return newItem.title == title && newItem.assetsList == assetsList
                    && newItem.images == images
        }
        return false
    }
}

/*
 * List model for a button row whose view type is always ItemType.BUTTON.
 */
package app.settings.ui

import app.list.LoadingItemModel
import app.list.Typed

open class ButtonItem(
    open val text: String,
    open val position: Int,
    open val identifier: ListItem,
    open val secondText: String
) : LoadingItemModel() {

    override val content: Typed get() = ItemType.BUTTON

    /**
     * Two ButtonItems count as the same row only when position, identifier, text and secondText
     * all match. Any other model type never matches. For ListItem cases declared as plain classes,
     * the identifier comparison is by reference.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return if (newItem is ButtonItem) {
            newItem.position == position &&
                    newItem.identifier == identifier &&
                    newItem.text == text &&
                    newItem.secondText == secondText
        } else false
    }
}

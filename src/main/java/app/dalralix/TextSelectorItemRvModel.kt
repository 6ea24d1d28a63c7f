/*
 * Row model for a selectable text entry using the TEXT view type; areItemsTheSame is true only for
 * another instance with equal identifier, text and selected.
 */
package app.dalralix

import app.list.Typed

import app.list.LoadingItemModel
import brarenia.ItemViewType
import brarenia.ProcessingRvModelBase

data class TextSelectorItemRvModel(
    val identifier: String,
    val text: String,
    val selected: Boolean,
) : ProcessingRvModelBase() {
    override val content: Typed get() = ItemViewType.TEXT

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        (newItem as? TextSelectorItemRvModel)?.also { other ->
            if (other.identifier != identifier) return false
            // An entry with the same identifier but new text still counts as a different item.
            if (other.text != text) return false
            if (other.selected != selected) return false
            return true
        }
        return false
    }
}

/*
 * Describes a TEXT-typed processing list row that holds a title and a description.
 */
package app.exchange3

import brarenia.ProcessingRvModelBase
import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed

data class ProcessingTextRvModel(
    val title: String,
    val description: String,
) : ProcessingRvModelBase() {

    override val content: Typed get() = ItemType.TEXT

    /**
     * True only when newItem is also a text row whose title and description both match; any other
     * item type gives false.
     */
    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is ProcessingTextRvModel && title == newItem.title && description == newItem.description
    }
}

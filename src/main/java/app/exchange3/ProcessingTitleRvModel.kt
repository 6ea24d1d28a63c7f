/*
 * Describes a TITLE-typed processing list row that holds only a private title.
 */
package app.exchange3

import brarenia.ProcessingRvModelBase
import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed

data class ProcessingTitleRvModel(
    private val title: String,
) : ProcessingRvModelBase() {

    override val content: Typed get() = ItemType.TITLE

    /**
     * True only when newItem is also a title row with an equal title.
     */
    override fun areContentsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is ProcessingTitleRvModel && title == newItem.title
    }
}

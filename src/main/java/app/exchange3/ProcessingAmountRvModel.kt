/*
 * List item that shows the amount preview, tagged with the AMOUNT type.
 */
package app.exchange3

import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import brarenia.ProcessingRvModelBase

data class ProcessingAmountRvModel(val model: Preview) : ProcessingRvModelBase() {
    override val content: Typed get() = ItemType.AMOUNT

    /**
     * Uses data-class equality on the preview, so a changed preview counts as a different item.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is ProcessingAmountRvModel && this == newItem
}

/*
 * List item of type ERROR that shows an error message.
 */
package app.exchange3

import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import brarenia.ProcessingRvModelBase

data class ProcessingErrorRvModel(val error: String) : ProcessingRvModelBase() {
    override val content: Typed get() = ItemType.ERROR

    /**
     * Items match only when the message text is equal, so two different errors are distinct items.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is ProcessingErrorRvModel && error == newItem.error
}

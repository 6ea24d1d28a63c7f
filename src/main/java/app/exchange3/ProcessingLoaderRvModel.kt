/*
 * Loader list item of type LOADER that shows a FeeCallback status together with its name.
 */
package app.exchange3

import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import brarenia.ProcessingRvModelBase

data class ProcessingLoaderRvModel(val status: FeeCallback, val statusName: String) :
    ProcessingRvModelBase() {
    override val content: Typed get() = ItemType.LOADER

    /**
     * Both status and statusName must match, so the same status under a new name yields a new
     * item.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is ProcessingLoaderRvModel && status == newItem.status &&
                statusName == newItem.statusName
}

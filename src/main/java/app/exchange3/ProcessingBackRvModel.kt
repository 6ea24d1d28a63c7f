/*
 * Singleton back-button list item of type BTN_BACK, so any newItem that is this object counts as
 * the same item.
 */
package app.exchange3

import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import brarenia.ProcessingRvModelBase

object ProcessingBackRvModel : ProcessingRvModelBase() {
    override val content: Typed get() = ItemType.BTN_BACK

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is ProcessingBackRvModel
}

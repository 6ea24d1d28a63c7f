/*
 * Singleton fail-button list item of type BTN_FAIL, so any newItem that is this object counts as
 * the same item.
 */
package app.exchange3

import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import brarenia.ProcessingRvModelBase

object ProcessingFailRvModel : ProcessingRvModelBase() {
    override val content: Typed get() = ItemType.BTN_FAIL

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is ProcessingFailRvModel
}

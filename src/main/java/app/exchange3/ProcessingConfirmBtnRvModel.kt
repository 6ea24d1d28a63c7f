/*
 * Main action button item of type BTN_MAIN_ACTION whose title and state decide its identity; the
 * state is a BuyState under a local alias.
 */
package app.exchange3

import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import brarenia.ProcessingRvModelBase
import dalralix.BuyState as AssetQuoteSwitch

data class ProcessingConfirmBtnRvModel(val title: String, val state: AssetQuoteSwitch) :
    ProcessingRvModelBase() {
    override val content: Typed get() = ItemType.BTN_MAIN_ACTION

    /**
     * Compares both fields, so a new title or a new state makes a different item.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is ProcessingConfirmBtnRvModel && state == newItem.state && title == newItem.title
}

/*
 * Handles a transaction click by first sending its type name and hash to analytics, with the name
 * lowercased using Locale.ROOT so the device language cannot change it, and then posting a
 * TransactionClick event.
 */
package app.mainscreen

import app.alerts.model.TransactionItem
import app.pm.emit as post
import app.event.UiEvent
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class TransactionClickHandler(
    private val viewModel: MainPresenter
) : Consumer<TransactionItem> {
    override fun accept(it: TransactionItem) {
        viewModel.run {
            analyticsTracker.trackTxClick(it.txType.name.lowercase(Locale.ROOT), it.additionalInfo.hash)
            eventRelay post UiEvent.TransactionClick(it)
        }
    }
}

package app.transaction.settings

import app.schedulers.SchedulersProvider
import state.ValueHolders
import state.ViewValue

/** The transaction settings dialog's entries: the slippage text as typed, and the schedulers its check runs on. */
class TransactionSettings(val schedulers: SchedulersProvider) {
    val slippage: ViewValue = ValueHolders.create(this)
}

package results

import app.alerts.model.ExchangeTransactionItem
import io.reactivex.rxjava3.functions.Consumer
import screen.ScreenPresenter

/** The reloaded exchange (kind 18, JalvenoTxDetailsPm): replaces the held transaction, which remaps the rows. */
class ReloadResultConsumer(private val pm: ScreenPresenter, private val kind: Int) : Consumer<ExchangeTransactionItem> {
    override fun accept(transaction: ExchangeTransactionItem) = pm.pendingActions.accept(transaction)
}

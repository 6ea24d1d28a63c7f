package app.ui.txdetails

import app.alerts.model.ExchangeTransactionViewModel
import app.alerts.model.TransactionViewModel

/**
 * A transaction details screen's model as its merged steps call it (app.cylevan.WalletActionHandler's last kind): a
 * transaction's details, or an exchange's. BaseTxDetailsPm does both (its showPendingDetails / showResultDetails) and
 * answers to this name when it comes into the build.
 */
interface TxDetailsPresenter {
    fun showTransaction(transaction: TransactionViewModel)

    fun showExchange(exchange: ExchangeTransactionViewModel)
}

/*
 * Turns a shown exchange item into a Single that fetches that exchange again from the details
 * model's transaction repository.
 */
package reload

import app.alerts.model.ExchangeTransactionItem
import app.ui.txdetails.JalvenoTxDetailsPm
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** A reload row's tap (kind 17, JalvenoTxDetailsPm): fetches the shown exchange again. */
class ReloadRequest(private val pm: JalvenoTxDetailsPm, private val kind: Int) :
    Function<ExchangeTransactionItem, Single<ExchangeTransactionItem>> {

    /**
     * Only the item's order id is used for the lookup, and the Single emits the newly fetched
     * item.
     */
    override fun apply(transaction: ExchangeTransactionItem): Single<ExchangeTransactionItem> =
        pm.transactionRepository.fetchTransaction(transaction.exchangeInfo.orderId)
}

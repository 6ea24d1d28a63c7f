package app.wallet.balance

import app.api3.BalanceRepository
import app.transactions.ui.DetailedTransactionFormatter

/**
 * Holds the balance repository and the detailed transaction formatter.
 */
class CexRateProvider(
  private val cexGateway: BalanceRepository,
  private val mapper: DetailedTransactionFormatter,
) {
  /** One exchange's every update, as the details screen rows read it (app.ui.txdetails.JalvenoTxDetailsPm). */
  fun observeTransaction(orderId: String): io.reactivex.rxjava3.core.Observable<app.alerts.model.ExchangeTransactionItem> =
    cexGateway.observeOrder(orderId).map { mapper.toDetailItem(it) }.toObservable()
}

package app.wallet.balance

import app.alerts.model.ExchangeTransactionItem
import app.api3.BalanceRepository
import app.transactions.ui.DetailedTransactionFormatter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Holds the balance repository and the detailed transaction formatter.
 */
class CexRateProvider(
  private val cexGateway: BalanceRepository,
  private val mapper: DetailedTransactionFormatter,
) {
  /** The stored order [orderId] as its details row, again on each change (app.ui.txdetails.JalvenoTxDetailsPm). */
  fun observeTransaction(orderId: String): Observable<ExchangeTransactionItem> =
    cexGateway.observeOrder(orderId).map { mapper.toDetailItem(it) }.toObservable()

  /** The order [orderId] fetched again from the backend and stored, as its details row (the screen's reload). */
  fun fetchTransaction(orderId: String): Single<ExchangeTransactionItem> =
    cexGateway.fetchOrders().flatMap { orders -> cexGateway.saveOrders(orders).toSingleDefault(orders) }
      .map { orders -> mapper.toDetailItem(orders.first { it.walletId == orderId }) }

  /**
   * The exchanges of asset [fromId] (stored orders whose sent leg is that asset, fetched again) as details rows, for the
   * exchange provider [providerId] (app.util2.ActionHandler's last kind): the orders keep no provider, so it narrows nothing.
   */
  fun fetchExchange(providerId: String?, fromId: String): Single<List<ExchangeTransactionItem>> =
    cexGateway.fetchOrders().map { orders -> orders.filter { it.send.asset == fromId }.map { mapper.toDetailItem(it) } }
}

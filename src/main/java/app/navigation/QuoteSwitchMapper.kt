package app.navigation

import app.transaction.DetailedTransaction
import app.wallet.balance.CexPriceSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * An exchange order that the live-events socket pushes ("exchange_updated"), stored with the CEX
 * orders, so the order lists show its new status.
 */
class QuoteSwitchMapper(private val quoteProvider: CexPriceSource) : Function<DetailedTransaction, Completable> {
    override fun apply(order: DetailedTransaction): Completable = quoteProvider.cexGateway.saveOrder(order)
}

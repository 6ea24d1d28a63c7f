package app.exchange

import app.alerts.model.TransactionItem
import app.wallet.balance.WalletBalanceAggregator
import io.reactivex.rxjava3.functions.Function
import transactions.BaseTransaction2

/**
 * Step of the balances history (WalletBalanceAggregator.observeAllBalances, kind 16): the buy orders as list rows,
 * each through the aggregator's row mapper, in the same order.
 */
class OrderActionHandler(private val target: Any, private val kind: Int) : Function<List<*>, List<TransactionItem>> {
    override fun apply(orders: List<*>): List<TransactionItem> {
        val mapper = (target as WalletBalanceAggregator).mapper
        return orders.map { mapper.mapTx(it as BaseTransaction2) }
    }
}

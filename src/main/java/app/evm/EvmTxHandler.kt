package app.evm

import app.alerts.model.TransactionItem
import app.wallet.balance.WalletBalanceAggregator
import io.reactivex.rxjava3.functions.Function
import transactions.BaseTransaction2

/**
 * Step of the balances history (WalletBalanceAggregator.observeEvmBalance, kind 12): the EVM wallet's transactions as
 * list rows, each through the aggregator's row mapper, in the same order.
 */
class EvmTxHandler(private val target: Any, private val kind: Int) : Function<List<*>, List<TransactionItem>> {
    override fun apply(transactions: List<*>): List<TransactionItem> {
        val mapper = (target as WalletBalanceAggregator).mapper
        return transactions.map { mapper.mapTx(it as BaseTransaction2) }
    }
}

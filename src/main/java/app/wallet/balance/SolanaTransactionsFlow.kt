/*
 * Maps a flow of BaseTransaction2 lists into TransactionItem lists for Solana. Collecting runs the
 * source through SolanaTransactionsCollector, which converts each list element by element with the
 * aggregator's mapper.
 */
package app.wallet.balance

import app.alerts.model.TransactionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import transactions.BaseTransaction2

class SolanaTransactionsFlow(
    private val source: Flow<List<BaseTransaction2>>,
    private val context: WalletBalanceAggregator
) : Flow<List<TransactionItem>> {

    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) {
        val transformer = SolanaTransactionsCollector(collector, context)
        source.collect(transformer)
    }

    class SolanaTransactionsCollector(
        private val downstream: FlowCollector<List<TransactionItem>>,
        private val context: WalletBalanceAggregator
    ) : FlowCollector<List<BaseTransaction2>> {

        override suspend fun emit(value: List<BaseTransaction2>) {
            // The mapper is read from the aggregator at each emission, not captured when the
            // collector is built.
            val mapper = context.mapper
            val mapped = value.map { transaction ->
                mapper.mapTx(transaction)
            }
            // Order and size of the list are preserved, and an empty source list is forwarded as
            // empty.
            downstream.emit(mapped)
        }
    }
}

/*
 * Converts a flow of BaseTransaction2 lists into TransactionItem lists for a Solana token. On each
 * collect, SolanaTokenTransactionsCollector subscribes to the source and maps every incoming list
 * with the aggregator's mapper before passing it on.
 */
package app.wallet.balance

import app.alerts.model.TransactionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import transactions.BaseTransaction2

class SolanaTokenTransactionsFlow(
    private val source: Flow<List<BaseTransaction2>>,
    private val context: WalletBalanceAggregator
) : Flow<List<TransactionItem>> {

    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) {
        val delegate = SolanaTokenTransactionsCollector(collector, context)
        source.collect(delegate)
    }

    class SolanaTokenTransactionsCollector(
        private val downstream: FlowCollector<List<TransactionItem>>,
        private val context: WalletBalanceAggregator
    ) : FlowCollector<List<BaseTransaction2>> {

        override suspend fun emit(value: List<BaseTransaction2>) {
            // The mapper is read once per emitted list, so one list is mapped with a single mapper
            // instance.
            val mapper = context.mapper
            val mapped = value.map { transaction ->
                mapper.mapTx(transaction)
            }
            // Each source emission produces exactly one downstream emission, and an empty input
            // list gives an empty output list.
            downstream.emit(mapped)
        }
    }
}

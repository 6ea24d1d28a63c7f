/*
 * Re-emits each list from a source flow of Tron transactions as TransactionItem lists. Nothing is
 * read until collect wraps the downstream collector in a TronTxCollector.
 */
package app.wallet.balance

import app.alerts.model.TransactionItem
import app.transactions2.TronTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TronTxFlow(
    private val source: Flow<List<TronTransaction>>,
    private val mapper: WalletBalanceAggregator,
) : Flow<List<TransactionItem>> {
    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) =
        source.collect(TronTxCollector(collector, mapper))

    class TronTxCollector(
        private val collector: FlowCollector<List<TransactionItem>>,
        private val mapper: WalletBalanceAggregator,
    ) : FlowCollector<List<TronTransaction>> {
        // Maps each element with mapTronTx in order, then emits the new list, which is the same
        // size as the input.
        override suspend fun emit(value: List<TronTransaction>) =
            collector.emit(value.map(mapper.mapper::mapTronTx))
    }
}

/*
 * Adapts a flow of Ripple transfer lists into a flow of TransactionItem lists. Each collect call
 * collects the source anew through RippleTransactionsCollector. That collector maps every list
 * with the aggregator's mapper and emits the result downstream.
 */
package app.wallet.balance

import app.alerts.model.TransactionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ripple.RippleTransferTransaction

class RippleTransactionsFlow(
    private val source: Flow<List<RippleTransferTransaction>>,
    private val context: WalletBalanceAggregator
) : Flow<List<TransactionItem>> {

    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) {
        val downstreamCollector = RippleTransactionsCollector(collector, context)
        source.collect(downstreamCollector)
    }

    class RippleTransactionsCollector(
        private val downstream: FlowCollector<List<TransactionItem>>,
        private val context: WalletBalanceAggregator
    ) : FlowCollector<List<RippleTransferTransaction>> {

        override suspend fun emit(value: List<RippleTransferTransaction>) {
            // One upstream list yields one downstream list of the same size and order. An empty
            // list is still emitted, as an empty list.
            val mapped = value.map { transaction ->
                context.mapper.mapTx(transaction)
            }
            // Emission suspends until the downstream collector has handled the mapped list, so
            // upstream waits for it.
            downstream.emit(mapped)
        }
    }
}

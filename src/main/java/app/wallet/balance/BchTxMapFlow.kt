/*
 * Adapts a flow of Bitcoin Cash transaction lists into a flow of TransactionItem lists. Collecting
 * it wraps the downstream collector in BchTxMapCollector and subscribes that to the source, so
 * each upstream list is mapped through the aggregator's mapper and re-emitted.
 */
package app.wallet.balance

import app.bch.BchTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.alerts.model.TransactionItem

class BchTxMapFlow(
    private val source: Flow<List<BchTransaction>>,
    private val txMapper: WalletBalanceAggregator,
) : Flow<List<TransactionItem>> {
    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) {
        BchTxMapCollector(collector, txMapper).apply {
            source.collect(this)
        }
    }

    class BchTxMapCollector(
        private val collector: FlowCollector<List<TransactionItem>>,
        private val txMapper: WalletBalanceAggregator,
    ) : FlowCollector<List<BchTransaction>> {
        override suspend fun emit(value: List<BchTransaction>) {
            // Items keep their order, and an empty list is passed on as an empty list rather than
            // skipped.
            txMapper.run { value.map { mapper.mapBchTx(it) } }.also { collector.emit(it) }
        }
    }
}

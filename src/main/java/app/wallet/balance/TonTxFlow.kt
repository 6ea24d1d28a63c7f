/*
 * Adapts a flow of TON transaction lists into a flow of TransactionItem lists. Collecting it
 * collects the source through a TonTxCollector, which passes each mapped list downstream.
 */
package app.wallet.balance

import app.alerts.model.TransactionItem
import app.ton2.TonTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TonTxFlow(
    private val source: Flow<List<TonTransaction>>,
    private val mapper: WalletBalanceAggregator,
) : Flow<List<TransactionItem>> {
    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) =
        source.collect(TonTxCollector(collector, mapper))

    class TonTxCollector(
        private val collector: FlowCollector<List<TransactionItem>>,
        private val mapper: WalletBalanceAggregator,
    ) : FlowCollector<List<TonTransaction>> {
        // Each element goes through mapTonTx, so order and size are kept, and an empty list emits
        // an empty list.
        override suspend fun emit(value: List<TonTransaction>) =
            collector.emit(value.map(mapper.mapper::mapTonTx))
    }
}

/*
 * Adapts a flow of BaseTransaction2 lists into a flow of TransactionItem lists. Collecting it
 * subscribes a BtcTxMapCollector to the source, which maps every element through the aggregator's
 * mapper and forwards the whole list downstream.
 */
package app.wallet.balance

import btc.BaseTransaction2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.alerts.model.TransactionItem

class BtcTxMapFlow(
    private val source: Flow<List<BaseTransaction2>>,
    private val txMapper: WalletBalanceAggregator,
) : Flow<List<TransactionItem>> {
    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) {
        BtcTxMapCollector(collector, txMapper).apply {
            source.collect(this)
        }
    }

    class BtcTxMapCollector(
        private val collector: FlowCollector<List<TransactionItem>>,
        private val txMapper: WalletBalanceAggregator,
    ) : FlowCollector<List<BaseTransaction2>> {
        override suspend fun emit(value: List<BaseTransaction2>) {
            // The emit suspends until downstream has consumed the mapped list, so upstream cannot
            // run ahead of the collector.
            txMapper.run { value.map { mapper.mapBtcTx(it) } }.also { collector.emit(it) }
        }
    }
}

/*
 * Wraps a flow of XDC transaction entity lists so that collectors receive TransactionItem lists.
 * Collecting it subscribes to the source through an XdcTxCollector, which does the mapping.
 */
package app.wallet.balance

import app.alerts.model.TransactionItem
import app.wallet11.XdcTransactionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class XdcTxFlow(
    private val source: Flow<List<XdcTransactionEntity>>,
    private val mapper: WalletBalanceAggregator,
) : Flow<List<TransactionItem>> {
    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) =
        source.collect(XdcTxCollector(collector, mapper))

    class XdcTxCollector(
        private val collector: FlowCollector<List<TransactionItem>>,
        private val mapper: WalletBalanceAggregator,
    ) : FlowCollector<List<XdcTransactionEntity>> {
        // mapXdcTx converts each entity, and the resulting list keeps the source order and length
        // before it is emitted downstream.
        override suspend fun emit(value: List<XdcTransactionEntity>) =
            collector.emit(value.map(mapper.mapper::mapXdcTx))
    }
}

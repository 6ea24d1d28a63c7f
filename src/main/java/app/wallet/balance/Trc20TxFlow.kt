/*
 * Turns a flow of TRC20 transaction lists into TransactionItem lists. The source runs only when
 * this flow is collected, and then it feeds a Trc20TxCollector.
 */
package app.wallet.balance

import app.alerts.model.TransactionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import trc20.BaseTransaction2

class Trc20TxFlow(
    private val source: Flow<List<BaseTransaction2>>,
    private val mapper: WalletBalanceAggregator,
) : Flow<List<TransactionItem>> {
    override suspend fun collect(collector: FlowCollector<List<TransactionItem>>) =
        source.collect(Trc20TxCollector(collector, mapper))

    class Trc20TxCollector(
        private val collector: FlowCollector<List<TransactionItem>>,
        private val mapper: WalletBalanceAggregator,
    ) : FlowCollector<List<BaseTransaction2>> {
        // Each emitted list is mapped element by element with mapTx and forwarded, so an empty
        // list stays empty.
        override suspend fun emit(value: List<BaseTransaction2>) =
            collector.emit(value.map(mapper.mapper::mapTx))
    }
}

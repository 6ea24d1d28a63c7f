/*
 * Wraps an upstream flow of transaction-source lists so that each emitted list becomes an optional
 * token. Collecting the outer flow collects the upstream with a collector that maps each value and
 * forwards it downstream in order.
 */
package solana.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.transaction4.SolanaToken
import solana.TransactionSource
import common.Optional

internal class MappedBalanceFlow(
    private val upstream: Flow<List<TransactionSource>>,
    private val gateway: SolanaDataGateway
) : Flow<Optional<SolanaToken>> {

    override suspend fun collect(collector: FlowCollector<Optional<SolanaToken>>) {
        upstream.collect(MappedCollector(collector, gateway))
    }

    private class MappedCollector(
        private val collector: FlowCollector<Optional<SolanaToken>>,
        private val gateway: SolanaDataGateway
    ) : FlowCollector<List<TransactionSource>> {

        override suspend fun emit(value: List<TransactionSource>) {
            // Only the first element is mapped. An empty list still emits an empty Optional, so
            // downstream sees every upstream update.
            val first = value.firstOrNull()
            val mapped = if (first != null) {
                val mapper = gateway.transactionEntityMapper
                Optional(with(mapper) { first.toEntity() })
            } else {
                Optional(null)
            }
            collector.emit(mapped)
        }
    }
}

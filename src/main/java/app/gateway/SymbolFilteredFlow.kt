/*
 * Filters each SwapReady list of price alerts down to the given asset symbol; other states pass
 * through unchanged.
 */
package app.gateway

import app.alerts2.PriceAlertItemEntity
import common.ConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SymbolFilteredFlow(
    private val upstream: Flow<ConfigState<List<PriceAlertItemEntity>>>,
    private val symbol: String?
) : Flow<ConfigState<List<PriceAlertItemEntity>>> {

    override suspend fun collect(collector: FlowCollector<ConfigState<List<PriceAlertItemEntity>>>) {
        upstream.collect(object : FlowCollector<ConfigState<List<PriceAlertItemEntity>>> {
            override suspend fun emit(value: ConfigState<List<PriceAlertItemEntity>>) {
                val state = if (value is ConfigState.SwapReady) {
                    // A null symbol keeps every alert; the match is exact and case-sensitive, so
                    // "btc" misses "BTC".
                    ConfigState.SwapReady(value.items.filter { alert ->
                        symbol == null || alert.asset == symbol
                    })
                } else {
                    value
                }
                // One emission per upstream value, in order; nothing is dropped.
                collector.emit(state)
            }
        })
    }
}

package doge.gateway

import util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import db.AssetInfo
import db.AssetPrice

/**
 * Cold flow that pairs an upstream `Flow<List<AssetPrice>>` of coin prices
 * with a captured [Optional] wallet, emitting `Pair(wallet, coinPrices)` per
 * upstream value.
 */
class WalletRatePairFlow(
    private val upstream: Flow<List<AssetPrice>>,
    private val wallet: Optional<AssetInfo>
) : Flow<Pair<Optional<AssetInfo>, List<AssetPrice>>> {
    /**
     * Each upstream price list is emitted with the same wallet captured at construction time.
     */
    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Pair<Optional<AssetInfo>, List<AssetPrice>>>
    ) {
        upstream.collect(object : kotlinx.coroutines.flow.FlowCollector<List<AssetPrice>> {
            override suspend fun emit(value: List<AssetPrice>) {
                // The wallet is never re-read, so a changed selection needs a new flow instance.
                collector.emit(Pair(wallet, value))
            }
        })
    }
}

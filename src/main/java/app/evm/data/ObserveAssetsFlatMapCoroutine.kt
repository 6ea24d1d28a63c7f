package app.evm.data

import common.Optional
import db.AssetInfo
import db.AssetPrice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Coroutine class that maps a list of [AssetInfo] to a flow of their current prices.
 *
 * The price flow from the gateway's rate source is wrapped in a [MappedAssetsFlow],
 * whose emissions are forwarded to the collector.
 *
 * @property gateway The data source providing access to the rate flows.
 */
class ObserveAssetsFlatMapCoroutine(
    private val gateway: EvmDataGateway
) {
    /**
     * Suspends and invokes the flow transformation.
     *
     * @param collector The downstream collector receiving the mapped data.
     * @param upstream The source list of [AssetInfo] tokens to process.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<Pair<AssetInfo, Optional<AssetPrice>>>>,
        upstream: List<AssetInfo>
    ) {
        // Prices are requested by asset id, so the ids must match the ids the rate source stores.
        val tokenIds = upstream.map { it.id }

        // An empty id list skips the rate source and emits a single empty list, so collectors
        // still get a value and do not wait.
        if (tokenIds.isEmpty()) {
            // No assets to price: emit an empty list
            return collector.emitAll(kotlinx.coroutines.flow.flowOf(emptyList()))
        }

        val flow = MappedAssetsFlow(
            gateway
                .coinPriceDao
                .observeCoinPricesByIds(ArrayList(tokenIds)),
            upstream
        )
        // emitAll keeps forwarding until the price flow completes, so this call suspends for as
        // long as prices are observed.
        collector.emitAll(flow)
    }
}

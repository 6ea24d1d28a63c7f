package app.evm.data

import common.Optional
import db.AssetInfo
import db.AssetPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that collects the price source and pairs each emission with [tokens]
 * through a [MappedAssetsCollector].
 *
 * @property source The flow providing the raw asset price data.
 * @property tokens The list of tokens to map against the source data.
 */
class MappedAssetsFlow(
    private val source: Flow<List<AssetPrice>>,
    private val tokens: List<AssetInfo>
) : Flow<List<Pair<AssetInfo, Optional<AssetPrice>>>> {

    /**
     * Each collection builds a fresh collector, so one flow can be collected several times.
     */
    override suspend fun collect(collector: FlowCollector<List<Pair<AssetInfo, Optional<AssetPrice>>>>) {
        val wrappedFlowCollector = MappedAssetsCollector(collector, tokens)
        // Every price list from the source becomes one paired list downstream.
        source.collect(wrappedFlowCollector)
    }
}

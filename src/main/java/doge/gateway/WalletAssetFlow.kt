package doge.gateway

import util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import db.AssetInfo

/**
 * Cold flow that maps an upstream `Flow<List<AssetInfo>>` into
 * `Flow<Optional<AssetInfo>>` holding the first element of each list.
 */
class WalletAssetFlow(
    private val upstream: Flow<List<AssetInfo>>
) : Flow<Optional<AssetInfo>> {
    /**
     * Nothing is emitted until the upstream emits; each collect starts a fresh upstream
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<Optional<AssetInfo>>) {
        upstream.collect(object : FlowCollector<List<AssetInfo>> {
            override suspend fun emit(value: List<AssetInfo>) {
                // An empty list becomes an empty Optional, never an exception.
                collector.emit(Optional(value.firstOrNull()))
            }
        })
    }
}

/*
 * Wraps a price-list flow so each emitted list is paired with a fixed coin Optional; collecting
 * subscribes to the upstream through a private collector that does the pairing.
 */
package app.litecoin.data

import app.common.Optional
import db.AssetInfo
import db.AssetPrice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransactionPairFlow(
    private val upstream: Flow<List<AssetPrice>>,
    private val walletState: Optional<AssetInfo>
) : Flow<Pair<Optional<AssetInfo>, List<AssetPrice>>> {

    override suspend fun collect(collector: FlowCollector<Pair<Optional<AssetInfo>, List<AssetPrice>>>) {
        upstream.collect(TransactionPairCollector(collector, walletState))
    }

    private class TransactionPairCollector(
        private val collector: FlowCollector<Pair<Optional<AssetInfo>, List<AssetPrice>>>,
        private val walletState: Optional<AssetInfo>
    ) : FlowCollector<List<AssetPrice>> {

        override suspend fun emit(value: List<AssetPrice>) {
            // The same walletState goes with every emission; only the price list changes.
            collector.emit(walletState to value)
        }
    }
}

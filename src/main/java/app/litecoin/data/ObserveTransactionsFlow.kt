/*
 * Streams the coin paired with its price lists into the given collector, picking the source by
 * whether a coin is present.
 */
package app.litecoin.data

import app.common.Optional
import db.AssetPrice
import db.AssetInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ObserveTransactionsFlow(
    private val gateway: LtcDataGateway
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<Optional<AssetInfo>, List<AssetPrice>>>,
        state: Optional<AssetInfo>
    ) {
        // Without a coin, one pair of an empty Optional and an empty list is emitted and the call
        // then completes.
        val flow = if (!state.present) {
            flowOf<Pair<Optional<AssetInfo>, List<AssetPrice>>>(
                Optional(null) to emptyList()
            )
        } else {
            TransactionPairFlow(
                upstream = gateway.coinPriceDao.observeCoinPricesByName(state.value!!.id),
                walletState = state
            )
        }

        collector.emitAll(flow)
    }
}

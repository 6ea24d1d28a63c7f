package app.evm.data

import common.Optional
import db.AssetInfo
import db.AssetPrice
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that maps each received list of AssetPrice objects
 * to AssetInfo-linked Pairs and forwards them downstream.
 *
 * @property collector The downstream collector to send the transformed data to.
 * @property tokens The tokens to pair with their prices.
 */
class MappedAssetsCollector(
    private val collector: FlowCollector<List<Pair<AssetInfo, Optional<AssetPrice>>>>,
    private val tokens: List<AssetInfo>
) : FlowCollector<List<AssetPrice>> {

    /**
     * Output keeps the order and size of tokens; a token with no matching price gets an empty
     * Optional, and extra prices are ignored.
     */
    override suspend fun emit(value: List<AssetPrice>) {
        // Map the tokens to a list of pairs
        // Result: List<Pair<AssetInfo, Optional<AssetPrice>>>
        val mappedResult = tokens.map { token ->
            val foundPrice = value.find { it.id == token.id } // Use the incoming List<AssetPrice>

            val wrappedPrice = Optional(foundPrice)

            Pair(token, wrappedPrice)
        }

        // Emit the transformed list downstream
        collector.emit(mappedResult)
    }
}

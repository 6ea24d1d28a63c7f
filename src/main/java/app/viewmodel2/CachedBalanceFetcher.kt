package app.viewmodel2

import app.state.StateHolder
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import price.PriceData

/**
 * The swap's price of [assetId] from the price that [calculator] holds in [holder]: the held one when it is this asset's,
 * else the asset's price from the price list, which then becomes the held one (swap.EthWalletBalanceMapper).
 */
class CachedBalanceFetcher(
    private val assetId: String,
    private val calculator: SwapCalculator,
    private val holder: StateHolder<Optional<PriceData>>,
) : Function<Optional<PriceData>, Single<Optional<PriceData>>> {

    override fun apply(held: Optional<PriceData>): Single<Optional<PriceData>> {
        if (held.value?.assetId == assetId) return Single.just(held)
        return calculator.assetPriceRepository.observePrices().firstOrError()
            .map { prices -> Optional(prices.firstOrNull { it.assetId == assetId }) }
            .doOnSuccess { if (it.isPresent) holder.accept(it) }
    }
}

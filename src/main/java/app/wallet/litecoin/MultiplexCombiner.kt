package app.wallet.litecoin

import app.asset4.Asset
import app.exchange3.ExchangeProvider
import app.exchange3.Rate
import app.exchange3.SwapCombiner
import io.reactivex.rxjava3.functions.Function4

/** One combiner per kind. Kind 6 (MultiplexHandler kind 3): the exchange rows, built by the SwapCombiner given. */
class MultiplexCombiner(private val target: Any, private val kind: Int) : Function4<Any, Any, Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(fromAsset: Any, toAsset: Any, rates: Any, provider: Any): Any = when (kind) {
        6 -> (target as SwapCombiner).combine(fromAsset as Asset, toAsset as Asset, rates as List<Rate>, provider as ExchangeProvider)
        else -> throw IllegalArgumentException("MultiplexCombiner kind $kind")
    }
}

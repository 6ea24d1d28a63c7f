package app.exchange3

import app.asset4.Asset

/** Builds the exchange screen's rows from the pair of assets, the rates offered and the kind of provider chosen. */
fun interface SwapCombiner {
    fun combine(fromAsset: Asset, toAsset: Asset, rates: List<Rate>, provider: ExchangeProvider): List<Any>
}

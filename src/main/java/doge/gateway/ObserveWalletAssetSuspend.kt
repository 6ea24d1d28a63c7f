package doge.gateway

import util.Optional
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import db.AssetInfo
import db.AssetPrice

/**
 * Body of the `flatMapLatest` step in `observeWalletAsset`. When there is no
 * selected asset, emits `Pair(Optional(null), emptyList())` once; otherwise
 * collects `coinUsdRateDao.observeCoinPricesByName(asset.name)` and
 * re-emits `Pair(selectedAsset, prices)`.
 */
suspend fun FlowCollector<Pair<Optional<AssetInfo>, List<AssetPrice>>>.observeWalletAssetSuspend(
    gateway: DogeGateway,
    selectedAsset: Optional<AssetInfo>
) {
    // With no selected asset the flow emits once and completes, so no price updates follow.
    val walletFlow = if (!selectedAsset.isPresent) {
        flowOf(Pair(Optional<AssetInfo>(null), emptyList<AssetPrice>()))
    } else {
        // The !! relies on the isPresent check above; the price query is keyed by the asset's
        // name.
        val coinPriceFlow = gateway.coinUsdRateDao.observeCoinPricesByName(
            selectedAsset.value!!.name
        )
        WalletRatePairFlow(coinPriceFlow, selectedAsset)
    }
    // emitAll suspends until the inner flow completes, so a live price flow keeps this collector
    // running until cancelled.
    emitAll(walletFlow)
}

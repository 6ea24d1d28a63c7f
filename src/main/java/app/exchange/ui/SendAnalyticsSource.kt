package app.exchange.ui

import analytics.AnalyticsParamProvider
import app.analytics.AnalyticsParams
import app.common.Event
import app.exchange.jalveno.AssetFullEntity
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import swap.SwapViewModel

/**
 * What the exchange calculator's submit report (app.gateway.PairTransformer kind 1, WalletFlowMapper) reads on the send
 * screen: the wallet sent from and the asset to get, as the swap ([swap]) holds them, and each one's analytics naming
 * ([params]).
 */
class SendAnalyticsSource(private val swap: SwapViewModel, private val params: AnalyticsParamProvider) {
    /** The wallet sent from, handed on as an event (app.wallet.litecoin.LtcSyncFunctions kind 6 reads it). */
    fun selectedWallet(): Observable<Event<Wallet>> = swap.observeWallet().map { Event(it.value) }

    /** The asset to get (app.analytics.MultiStepHandler kind 13 reads it). */
    fun selectedAsset(): Observable<Optional<AssetFullEntity>> = swap.observeAsset()

    /** The analytics naming of the asset [assetId] (LtcSyncFunctions kind 6: the sent wallet's asset). */
    fun observe(assetId: String): Single<AnalyticsParams> = params.getAssetParamsById(assetId)

    /** The same, as MultiStepHandler kind 13 reads it for the asset to get. */
    fun getAsset(assetId: String): Single<AnalyticsParams> = params.getAssetParamsById(assetId)
}

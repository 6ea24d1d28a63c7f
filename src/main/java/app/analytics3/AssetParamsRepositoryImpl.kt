package app.analytics3

import app.asset4.Asset
import app.exchange.CallbackDispatcher
import app.gateway.BalanceRepository
import app.analytics.AnalyticsParams
import analytics.AnalyticsParamProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AssetParamsRepositoryImpl(val assetsGateway: BalanceRepository) : AnalyticsParamProvider {

    override fun toAnalyticsParams(asset: Asset): AnalyticsParams =
        AnalyticsParams((asset.toAssetIcons().symbol ?: asset.shortName)
            .lowercase(), (asset.evm?.familyName ?: asset.family.name).lowercase()
        )

    /**
     * Takes only the first emitted balance source and errors if the source completes empty.
     */
    override fun getAssetParamsById(assetId: String): Single<AnalyticsParams> =
        assetsGateway.getBalanceSource(assetId).firstOrError().map(AssetParamsMapper).subscribeOn(Schedulers.io())

    /**
     * Uses the first emitted asset snapshot, filters it with the given assets, then joins names;
     * work subscribes on the io scheduler.
     */
    override fun getAssetNameList(assets: List<Asset>): Single<String> =
        assetsGateway.observeAssets().firstOrError()
        .map(CallbackDispatcher(assets, 2)).map(AssetNameListMapper).subscribeOn(Schedulers.io())
}

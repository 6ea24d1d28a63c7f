/*
 * Provides analytics parameters for assets, either straight from an Asset or by looking assets up
 * through the gateway, and runs each lookup on the IO scheduler.
 */
package app.analytics3

import app.asset4.Asset
import app.gateway.AssetsDataGateway as BalanceRepository
import app.params.AnalyticsParams
import app.provider.AnalyticsParamProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class AssetParamsRepositoryImpl(val assetsGateway: BalanceRepository) : AnalyticsParamProvider {

    override fun toAnalyticsParams(asset: Asset): AnalyticsParams =
        AnalyticsParams((asset.toAssetIcons().symbol ?: asset.shortName)
            .lowercase(), (asset.evm?.familyName ?: asset.family.name).lowercase()
        )

    /**
     * Only the first emission is used, and firstOrError fails the Single if the stream completes
     * without emitting.
     */
    override fun getAssetParamsById(assetId: String): Single<AnalyticsParams> =
        assetsGateway.observeAsset(assetId).firstOrError().map(AssetParamsMapper).subscribeOn(Schedulers.io())

    /**
     * Keeps the gateway assets whose identifier matches any passed asset, so the names follow the
     * gateway's order, not the argument's.
     */
    override fun getAssetNameList(assets: List<Asset>): Single<String> =
        assetsGateway.loadAssets()
        .map { all -> all.filter { asset -> assets.any { it.identifier == asset.identifier } } }.map(AssetNameListMapper).subscribeOn(Schedulers.io())
}

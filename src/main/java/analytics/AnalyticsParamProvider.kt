package analytics

import app.analytics.AnalyticsParams
import app.asset4.Asset
import io.reactivex.rxjava3.core.Single

/** How assets are named in analytics events (implemented by app.analytics3.AssetParamsRepositoryImpl). */
interface AnalyticsParamProvider {
    fun toAnalyticsParams(asset: Asset): AnalyticsParams

    fun getAssetParamsById(assetId: String): Single<AnalyticsParams>

    fun getAssetNameList(assets: List<Asset>): Single<String>
}

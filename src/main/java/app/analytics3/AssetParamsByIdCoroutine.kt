/*
 * Suspending version of the by-id lookup: it awaits the asset stream's first emission and builds
 * analytics parameters from the lowercase symbol (or short name) and the lowercase family name.
 */
package app.analytics3

import app.params.AnalyticsParams
import kotlinx.coroutines.reactive.awaitFirst

class AssetParamsByIdCoroutine(
    private val repository: AssetParamsRepositoryImpl,
    private val assetId: String,
) {

    suspend fun fetch(): AnalyticsParams {
        val asset = repository.assetsGateway.observeAsset(assetId).awaitFirst()
        val symbol = asset.toAssetIcons().symbol ?: asset.shortName
        return AnalyticsParams(
            symbol.lowercase(),
            (asset.evm?.familyName ?: asset.family.name).lowercase(),
        )
    }
}

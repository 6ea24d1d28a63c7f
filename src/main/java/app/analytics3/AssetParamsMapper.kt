/*
 * Rx mapping function that turns an asset into analytics parameters: the lowercase symbol or short
 * name, and the lowercase EVM family name or else the asset family's name.
 */
package app.analytics3

import app.asset4.Asset
import app.params.AnalyticsParams
import io.reactivex.rxjava3.functions.Function

object AssetParamsMapper : Function<Asset, AnalyticsParams> {
    override fun apply(asset: Asset): AnalyticsParams =
        AnalyticsParams(
            (asset.toAssetIcons().symbol ?: asset.shortName)
                .lowercase(), (asset.evm?.familyName ?: asset.family.name).lowercase()
        )
}

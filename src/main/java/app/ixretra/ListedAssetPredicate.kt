package app.ixretra

import app.asset4.Asset
import market2.MarketEntity

/**
 * Whether a price alert's asset is one the app lists: among the basic assets, or else among the
 * market entries (the second list is checked only if the first has no match).
 */
class ListedAssetPredicate(
    private val basicAssets: List<*>,
    private val marketAssets: List<*>,
) : (Any?) -> Boolean {

    override fun invoke(priceAlertAssetId: Any?): Boolean =
        basicAssets.any { (it as Asset).identifier == priceAlertAssetId } ||
            marketAssets.any { (it as MarketEntity).assetIds.contains(priceAlertAssetId) }
}

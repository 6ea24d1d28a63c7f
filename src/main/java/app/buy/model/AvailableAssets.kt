/*
 * Pairs the list of assets offered for purchase with an optional default asset.
 */
package app.buy.model

import app.asset4.Asset

data class AvailableAssets(
    val assets: ArrayList<Asset>,
    val defaultAsset: Asset?
)

package app.details

/**
 * What the asset screen opens: the screen [target] (the tapped row's screen key) for the asset
 * [assetId] shown when it was tapped (null while no asset is known yet).
 */
data class AssetDetails(val assetId: String?, val target: Any)

package app.assets

/**
 * A coin as the selector lists it: the asset ids it has (one per network; app.fee.FeeStateObserver kind 1 matches the
 * user's assets by them) and its ticker (app.fee.FeeSupplyDelegate puts it after the available balance).
 */
data class AssetEntry(val ids: List<String>, val symbol: String)

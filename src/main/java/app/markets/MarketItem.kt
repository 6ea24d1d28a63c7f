package app.markets

/** A market asset that the asset screen shows without a wallet of its own (app.asset2.AssetItemsCombiner's header): its code, name and icon. */
data class MarketItem(val code: String, val name: String, val iconUrl: String?)

package app.badges

/** The network an asset lives on, as the asset screen's header shows it beside the name (app.asset2.AssetItemsCombiner). */
data class NetworkBadge(val name: String, val iconUrl: String?)

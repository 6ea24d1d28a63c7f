package app.analytics

/** How an asset is named in analytics events: its symbol and its network, both lowercase. */
data class AnalyticsParams(
    val asset: String,
    val chain: String,
)

package app.analytics

/** How an asset is named in analytics events: its symbol and its network, both lowercase (none given: empty, as for a price alert's asset). */
data class AnalyticsParams(
    val asset: String,
    val chain: String = "",
)

package app.analytics

/**
 * How an asset is named in analytics events: its symbol and its network, both lowercase (none given: empty, as for a price alert's asset).
 * The send's amount step also hands it to the router as the message naming the asset (wallet.addresses.WalletFunction kind 6).
 */
data class AnalyticsParams(
    val asset: String,
    val chain: String = "",
) : ui.fragment.Message {
    /** The event parameters naming the asset, as the click trackers send them (app.analytics.AssetClickTracker). */
    val params: Map<String, String> get() = mapOf("asset" to asset, "chain" to chain)
}

package app.analytics

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import params.AnalyticsParams

class AssetClickTracker(
    val analytics: PriceAlertAnalyticsTracker
) {
    /** The tracker that identifies the person (app.exchange.CallbackDispatcher kind 7). */
    val client: PriceAlertAnalyticsTracker get() = analytics

    /** The same tracker, as the notification prompt's answers are logged through it (app.wallet.AmountPolicy kind 9). */
    val target: PriceAlertAnalyticsTracker get() = analytics


    /**
     * Tracks a receive click for the given asset.
     */
    fun trackReceiveClick(assetParamsAnalytics: AnalyticsParams) {
        // The event carries both the asset and chain from the params.
        val event = DefaultAnalyticEvent(
            eventName = "asset_click_receive",
            params = mapOf("asset" to assetParamsAnalytics.asset, "chain" to assetParamsAnalytics.chain)
        )
        // Events go through the tracker's inner analytics object.
        analytics
            .analytics.trackEvent(event)
    }

    /**
     * Tracks a send click for the given asset.
     */
    fun trackSendClick(assetParamsAnalytics: AnalyticsParams) {
        val event = DefaultAnalyticEvent(
            eventName = "asset_click_send",
            params = mapOf("asset" to assetParamsAnalytics.asset, "chain" to assetParamsAnalytics.chain)
        )
        analytics.analytics.trackEvent(event)
    }

    // The asset screen's action mapping (app.asset2.TransactionResultCombiner) calls these by the swapped names of
    // its actions: its SendAction opens the receive screen and tracks a receive tap, its ReceiveAction the send.
    fun track(assetParamsAnalytics: AnalyticsParams) = trackReceiveClick(assetParamsAnalytics)

    fun trackReceive(assetParamsAnalytics: AnalyticsParams) = trackSendClick(assetParamsAnalytics)

    /** Tracks a tap on a transaction of the main screen: its type and hash. */
    fun trackTxClick(type: String, hash: String) {
        analytics.analytics.trackEvent(DefaultAnalyticEvent("home_click_transaction", mapOf("type" to type, "hash" to hash)))
    }
}

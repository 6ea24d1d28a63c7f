/*
 * Logs send_choose_crypto with the chosen asset and chain, and exposes its tracker for the send
 * confirm's events.
 */
package app.analytics

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.params.AnalyticsParams

class SendCryptoTracker(val analytics: PriceAlertAnalyticsTracker) {

    /** The tracker the send confirm's events go through (app.cylevan.DispatchingHandler kind 12: send_click_confirm). */
    val tracker: PriceAlertAnalyticsTracker get() = analytics

    fun logChooseCrypto(assetParamsAnalytics: AnalyticsParams) {
        DefaultAnalyticEvent(
            eventName = "send_choose_crypto",
            params = mapOf(
                "asset" to assetParamsAnalytics.asset,
                "chain" to assetParamsAnalytics.chain
            )
        ).also(analytics.analytics::trackEvent)
    }

    /**
     * An alias for logChooseCrypto; both names send the same event.
     */
    fun logOnChooseCrypto(params: AnalyticsParams) = logChooseCrypto(params)
}

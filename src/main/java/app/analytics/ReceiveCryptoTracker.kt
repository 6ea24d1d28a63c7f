/*
 * Sends a receive_choose_crypto analytics event carrying the chosen asset and chain.
 */
package app.analytics

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker
import app.params.AnalyticsParams

class ReceiveCryptoTracker(val analytics: PriceAlertAnalyticsTracker) {

    /**
     * The event is built first and then handed to trackEvent through also.
     */
    fun logChooseCrypto(assetParamsAnalytics: AnalyticsParams) {
        DefaultAnalyticEvent(
            eventName = "receive_choose_crypto",
            params = mapOf(
                "asset" to assetParamsAnalytics.asset,
                "chain" to assetParamsAnalytics.chain
            )
        ).also(analytics.analytics::trackEvent)
    }
}

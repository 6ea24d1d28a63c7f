package app.analytics

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker

class LimitAnalytics(
    val analytics: PriceAlertAnalyticsTracker
) : ActionCallback {

    /**
     * Each call sends one limit_set event tagged with the account location.
     */
    override operator fun invoke() {
        val event = DefaultAnalyticEvent(
            eventName = "limit_set",
            params = mapOf("location" to "account")
        )
        analytics.analytics.trackEvent(event)
    }

    /** [analytics] under the name app.relay.socket.EventRouter kind 4 logs the limit deletion through. */
    val service get() = analytics

    /** The limit_set event, under the name the limits screen's save step (app.wallet.litecoin.MultiStepHandler kind 9) sends it by. */
    fun trackLimitsSaved() = invoke()
}

/*
 * Reports statistics_limit_set with location statistics each time the callback is invoked.
 */
package app.analytics

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker

class StatisticsLimitTracker(val analytics: PriceAlertAnalyticsTracker) : ActionCallback {
    /**
     * Builds a new event on each call.
     */
    override fun invoke() {
        val analyticEvent = DefaultAnalyticEvent(
            eventName = "statistics_limit_set",
            params = mapOf("location" to "statistics")
        )
        analytics.analytics.trackEvent(analyticEvent)
    }
}

package app.analytics

import app.alerts2.DefaultAnalyticEvent
import app.domain.interactors.PriceAlertAnalyticsTracker

/**
 * Holds only the tracker.
 */
class AnalyticsHolderT(val analytics: PriceAlertAnalyticsTracker) {
    /** push_transactions_turn_on / _off: the transaction pushes' switch was turned on or off. */
    fun logTransactionNotificationsAction(enabled: Boolean) =
        analytics.analytics.trackEvent(DefaultAnalyticEvent(if (enabled) "push_transactions_turn_on" else "push_transactions_turn_off"))
}

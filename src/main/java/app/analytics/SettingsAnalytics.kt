package app.analytics

import app.domain.interactors.PriceAlertAnalyticsTracker

/**
 * Holds only the analytics tracker.
 */
class SettingsAnalytics(
    val analytics: PriceAlertAnalyticsTracker
)
{
    /** The tracker, under the name the security row's click reads it by (app.ui.SettingsClickListener kind 3 and up). */
    @JvmField val target: PriceAlertAnalyticsTracker = analytics
}

package app.analytics

import app.domain.interactors.PriceAlertAnalyticsTracker

/**
 * Holds only the analytics tracker.
 */
class SettingsAnalytics(
    val analytics: PriceAlertAnalyticsTracker
)

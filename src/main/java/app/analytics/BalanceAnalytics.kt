/*
 * Holds the price-alert analytics tracker as a single public field.
 */
package app.analytics

import app.domain.interactors.PriceAlertAnalyticsTracker

class BalanceAnalytics(
    @JvmField val analytics: PriceAlertAnalyticsTracker
)

package app.analytics

import app.domain.interactors.PriceAlertAnalyticsTracker

/**
 * The price alerts list's row mapper as ProviderFactory kind 0 builds it, over the analytics tracker (the alert events
 * go through [analytics]); no caller reads more of it.
 */
class PriceAlertRvModelMapper(val analytics: PriceAlertAnalyticsTracker)

package app.analytics

import app.domain.interactors.PriceAlertAnalyticsTracker

/**
 * Holds only the tracker.
 */
class AnalyticsHolderT(val analytics: PriceAlertAnalyticsTracker)

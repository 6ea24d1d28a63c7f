/*
 * Holds the price alert analytics tracker in a single read-only property.
 */
package app.analytics

import app.domain.interactors.PriceAlertAnalyticsTracker

class AnalyticsHolder(val analytics: PriceAlertAnalyticsTracker)

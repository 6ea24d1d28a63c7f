/*
 * Wraps the price alert analytics tracker as one read-only property and adds no behaviour.
 */
package app.analytics

import app.domain.interactors.PriceAlertAnalyticsTracker

class AnalyticsHolderL(val analytics: PriceAlertAnalyticsTracker)

package analytics

import app.domain.interactors.PriceAlertAnalyticsTracker

/** The swap screen's analytics: its events go to the app's analytics services through [tracker]. */
class ExchangeAnalytics(val tracker: PriceAlertAnalyticsTracker)

package events

import app.analytics.Analytics

/** The exchange screens' analytics (app.exchange.ExchangeHandler's exchange click and created-transaction events): the app's analytics. */
class ExchangeAnalyticsTracker(val analytics: Analytics)

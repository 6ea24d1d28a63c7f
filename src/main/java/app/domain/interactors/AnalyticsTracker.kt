package app.domain.interactors

/** The screens' analytics tracker, under the name app.home.MultiActionFunction casts the main screen's tracker to. */
typealias AnalyticsTracker = PriceAlertAnalyticsTracker

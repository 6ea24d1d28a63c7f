package params

/** AnalyticsParams under the name this package's importers use (app.analytics.AnalyticsParams). */
typealias AnalyticsParams = app.analytics.AnalyticsParams

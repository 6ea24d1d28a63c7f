package app.contacts

/** AnalyticsParamProvider under the name this package's importers use (analytics.AnalyticsParamProvider). */
typealias AnalyticsParamProvider = analytics.AnalyticsParamProvider

package app.analytics.gateway

/** AnalyticsGateway under the name this package's importers use (analytics.AnalyticsGateway). */
typealias AnalyticsGateway = analytics.AnalyticsGateway

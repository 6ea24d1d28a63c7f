package analytics

/** Analytics under the name this package's importers use (app.analytics.Analytics). */
typealias Analytics = app.analytics.Analytics

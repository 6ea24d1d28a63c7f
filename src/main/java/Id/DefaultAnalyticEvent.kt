package Id

/** DefaultAnalyticEvent under the name this package's importers use (app.alerts2.DefaultAnalyticEvent). */
typealias DefaultAnalyticEvent = app.alerts2.DefaultAnalyticEvent

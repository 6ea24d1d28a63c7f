package details

/** ErrorLogger under the name this package's importers use (app.rx3.ErrorLogger). */
typealias ErrorLogger = app.rx3.ErrorLogger

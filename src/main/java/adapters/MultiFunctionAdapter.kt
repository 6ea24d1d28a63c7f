package adapters

/** MultiFunctionAdapter under the name this package's importers use (app.exchange.MultiFunctionAdapter). */
typealias MultiFunctionAdapter = app.exchange.MultiFunctionAdapter

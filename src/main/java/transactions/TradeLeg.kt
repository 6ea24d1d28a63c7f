package transactions

/** TradeLeg under the name this package's importers use (app.transaction.TradeLeg). */
typealias TradeLeg = app.transaction.TradeLeg

package transactions

/** OrderType under the name this package's importers use (app.transactions.OrderType). */
typealias OrderType = app.transactions.OrderType

package app.history

/** TransactionType under the name this package's importers use (app.transaction.TransactionType, the type BchTransaction takes). */
typealias TransactionType = app.transaction.TransactionType

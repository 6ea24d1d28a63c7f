package txtype

/** TransactionType under the name this package's importers use (app.transaction.TransactionType). */
typealias TransactionType = app.transaction.TransactionType

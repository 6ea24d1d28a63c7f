package transactions

/** TransactionBase under the name this package's importers use (app.transaction.TransactionBase). */
typealias TransactionBase = app.transaction.TransactionBase

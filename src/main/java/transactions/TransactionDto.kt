package transactions

/** TransactionDto under the name this package's importers use (app.transaction.TransactionDto). */
typealias TransactionDto = app.transaction.TransactionDto

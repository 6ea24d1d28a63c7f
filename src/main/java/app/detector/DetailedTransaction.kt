package app.detector

/** DetailedTransaction under the name this package's importers use (app.transaction.DetailedTransaction). */
typealias DetailedTransaction = app.transaction.DetailedTransaction

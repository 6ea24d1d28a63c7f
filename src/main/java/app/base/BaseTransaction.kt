package app.base

/** BaseTransaction under the name this package's importers use (app.transaction.BaseTransaction). */
typealias BaseTransaction = app.transaction.BaseTransaction

package app.bitcoincash.mapper

/** BchTransactionMapper under the name this package's importers use (app.mapping3.BchTransactionMapper). */
typealias BchTransactionMapper = app.mapping3.BchTransactionMapper

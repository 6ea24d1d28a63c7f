package app.xrp

/** TxType under the name this package's importers use (app.xrp.TxType). */
typealias XrpTransactionType = app.xrp.TxType

package formatting

/** TxSerializer under the name this package's importers use (app.tx.TxSerializer). */
typealias TxSerializer = app.tx.TxSerializer

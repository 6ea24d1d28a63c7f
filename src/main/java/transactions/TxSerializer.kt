package transactions

/** TxSerializer under the name this package's importers use (tx.TxSerializer). */
typealias TxSerializer = tx.TxSerializer

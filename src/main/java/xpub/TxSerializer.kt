package xpub

/** TxSerializer under the name this package's importers use (encoding.TxSerializer). */
typealias TxSerializer = encoding.TxSerializer

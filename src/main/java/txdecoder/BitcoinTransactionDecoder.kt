package txdecoder

/** BitcoinTransactionDecoder under the name this package's importers use (app.decoder.BitcoinTransactionDecoder). */
typealias BitcoinTransactionDecoder = app.decoder.BitcoinTransactionDecoder

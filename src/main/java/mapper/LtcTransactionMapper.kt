package mapper

/** LtcTransactionMapper under the name this package's importers use (app.litecoin.mapper.LtcTransactionMapper). */
typealias LtcTransactionMapper = app.litecoin.mapper.LtcTransactionMapper

package app.ltc

/** The Litecoin send's builder of the signed transaction from the change address and the inputs (app.errors.LtcTransferMapper, mode 0). */
typealias LtcTransferCombiner = app.errors.LtcTransferMapper

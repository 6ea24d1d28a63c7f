package app.ltc

/** The Litecoin send's use case (app.errors.LtcCreateTransferTransaction) under the name app.text.CriteriaRouter uses. */
typealias LtcCreateTransferTransaction = app.errors.LtcCreateTransferTransaction

package app.ltc

/** The Litecoin send use case under the name the send router (app.text.CriteriaRouter) uses. */
typealias LtcCreateTransferTransaction = app.errors.LtcCreateTransferTransaction

package transactions

/** The decoded raw transaction, under the package app.bits.CompositeHandler imports it from. */
typealias RawTransactionData = app.transactions.raw.RawTransactionData

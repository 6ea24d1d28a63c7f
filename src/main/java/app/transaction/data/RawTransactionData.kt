package app.transaction.data

/** A sent transaction's hash and signed raw form, under the package the transaction details read it from. */
typealias RawTransactionData = app.transactions.raw.RawTransactionData

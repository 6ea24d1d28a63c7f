package app.change

/** RawTransactionData under the name this package's importers use (app.transactions.raw.RawTransactionData). */
typealias RawTransactionData = app.transactions.raw.RawTransactionData

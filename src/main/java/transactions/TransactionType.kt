package transactions

/** The transaction kinds under the package that TxViewModelMapper and TxSummaryMapper import them from. */
typealias TransactionType = app.transaction.TransactionType

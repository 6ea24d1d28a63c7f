package app.transaction.model

/** The transaction kind under the package the TON history's insert imports it from (app.ton.data.insertTransactions). */
typealias TransactionType = app.transaction.TransactionType

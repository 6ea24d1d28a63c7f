package model

/** The transaction kinds under the name the EVM and Dogecoin history steps import them. */
typealias TransactionType = app.transaction.TransactionType

package evm

/** The replacement criteria (the transaction replaced and its nonce) under the name the Ether send step reads them. */
typealias TransactionOverride = app.transaction3.ReplaceTransactionCriteria

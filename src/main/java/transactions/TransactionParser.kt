package transactions

/** The token transfers' response mapper, which the EVM gateway's provider hands in under this name. */
typealias TransactionParser = evmresponse.TokenTransactionResponseMapper

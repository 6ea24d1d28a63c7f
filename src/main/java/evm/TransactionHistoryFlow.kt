package evm

/**
 * The EVM history: stored and pending transactions, internal transfers, prices, the fiat and the coin assets combined
 * (the first commit's compiled form of it is app.evm.data.CombinedTransactionFlow).
 */
typealias TransactionHistoryFlow = app.evm.data.CombinedTransactionFlow

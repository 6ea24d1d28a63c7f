package app.wallet.balance

/**
 * The transaction details load, as its compiled steps name it (LoadTransactionDetailsStep2Coroutine): the per-chain
 * use cases TransactionUseCases holds.
 */
typealias LoadTransactionDetailsUseCase = TransactionUseCases

package app.wallet.repository

/** The transaction details load, under the package BaseTxDetailsPm names it by. */
typealias LoadTransactionDetailsUseCase = app.wallet.balance.LoadTransactionDetailsUseCase

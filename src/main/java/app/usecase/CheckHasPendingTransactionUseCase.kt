package app.usecase

/** The pending-transaction check under the name the send-screen factory gives it: the first commit's app.erc20.send.CheckEthHasPendingTransaction. */
internal typealias CheckHasPendingTransactionUseCase = app.erc20.send.CheckEthHasPendingTransaction

package app.wallet.sync

/** A built and signed ADA transfer (TransactionService.send's result), under the name SendTransactionCreator gives it. */
typealias TransactionData2 = app.ada.TokenAmounts

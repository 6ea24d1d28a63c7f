package history

/** An exchange order as the history lists it (app.transaction.DetailedTransaction), under the name app.wallet5.WalletHelper builds it by. */
typealias ExchangeRecord = app.transaction.DetailedTransaction

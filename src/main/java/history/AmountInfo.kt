package history

/** One side of an exchange order (app.transaction.TradeLeg), under the name app.wallet5.WalletHelper builds it by. */
typealias AmountInfo = app.transaction.TradeLeg

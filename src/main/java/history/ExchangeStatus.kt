package history

/** An exchange order's status by the exchange service's status text (app.transactions.OrderType), under the name app.wallet5.WalletHelper reads it by. */
typealias ExchangeStatus = app.transactions.OrderType

package app.exchange.jalveno

/** An exchange order's status (new, waiting, confirming, exchanging, sending, finished ...): the orders' OrderType. */
typealias TransactionStatus = app.transactions.OrderType

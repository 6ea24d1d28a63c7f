package app.exchange

/**
 * The aggregator's buy-records step (kind 16: buy transactions as list rows) under the name the per-wallet history
 * loader (app.wallet.balance.TxListLoader) builds it by.
 */
typealias AggregatorAdapter = OrderActionHandler

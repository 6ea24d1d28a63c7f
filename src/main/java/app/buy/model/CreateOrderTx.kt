package app.buy.model

/** The created buy order (its id and the provider page to open) under the name its callers use. */
typealias CreateOrderTx = CreateOrderTxModel

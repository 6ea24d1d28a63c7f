package recipients

/**
 * The signed approve transaction that app.bits.CompositeHandler (kind 3) sends and then posts, as
 * app.exchange.approve.ApproveTransactionBuilder pairs it with its nonce.
 */
typealias Recipient = app.transaction3.EthereumTxReceipt

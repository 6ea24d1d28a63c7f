package receipts

/** A signed transfer with its hash once sent (app.transfer.TxReceipt), under the name app.wallet5.WalletHelper kind 2 uses. */
typealias Receipt = app.transfer.TxReceipt

package app.ton2

/** The TON send's dependencies (app.ton.send.SendTon), which broadcast a signed receipt, under the name app.wallet5.WalletHelper kind 2 uses. */
typealias ReceiptStore = app.ton.send.SendTon

package app.ton

/** The TON transfer builder under the name app.exchange.TransferSender uses (app.ton2.CreateTonTransferTransaction.TonTransferFactory). */
typealias TonTransfer = app.ton2.CreateTonTransferTransaction.TonTransferFactory

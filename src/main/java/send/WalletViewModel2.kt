package send

/** WalletViewModel2 under the name this package's importers use (app.ui.send2.WalletViewModel2). */
typealias WalletViewModel2 = app.ui.send2.WalletViewModel2

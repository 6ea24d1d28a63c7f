package app.deeplink

/** WalletController under the name this package's importers use (app.wallet3.WalletController). */
typealias WalletController = app.wallet3.WalletController

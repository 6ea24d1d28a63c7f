package wallet

/** Wallet under the name this package's importers use (app.wallet10.Wallet). */
typealias Wallet = app.wallet10.Wallet

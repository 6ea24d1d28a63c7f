package repository

/** WalletRepository under the name this package's importers use (app.wallet2.WalletRepository). */
typealias WalletRepository = app.wallet2.WalletRepository

package app.wallet2

/** WalletsRepository under the name this package's importers use (wallets.WalletsRepository). */
typealias WalletsRepository = wallets.WalletsRepository

package app.wallets

/** WalletsRepository under the name this package's importers use (wallets.WalletsRepository). */
typealias WalletsRepository = wallets.WalletsRepository

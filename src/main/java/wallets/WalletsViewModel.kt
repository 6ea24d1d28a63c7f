package wallets

/** WalletsViewModel under the name this package's importers use (app.wallets.WalletsViewModel). */
typealias WalletsViewModel = app.wallets.WalletsViewModel

package app.wallets.groups

/** WalletAssets under the name this package's importers use (app.assets.WalletAssets). */
typealias WalletAssets = app.assets.WalletAssets

package app.app.wallet.mapping

/** WalletsRepositoryProvider under the name this package's importers use (app.wallet.mapping.WalletsRepositoryProvider). */
typealias WalletsRepositoryProvider = app.wallet.mapping.WalletsRepositoryProvider

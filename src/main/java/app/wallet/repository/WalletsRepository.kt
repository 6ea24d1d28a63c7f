package app.wallet.repository

/** The wallets of all chains under the name app.wallet.balance.WalletSyncUseCaseImpl imports. */
typealias WalletsRepository = wallets.WalletsRepository

package app.wallet

/** The wallets of all chains under the name the buy flow's asset list (app.garralin.WalletAssetPresenter) imports. */
typealias WalletsRepository = wallets.WalletsRepository

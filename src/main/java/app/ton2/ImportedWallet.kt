package app.ton2

/** An imported wallet, synced through the sync manager's own step (app.wallet.sync.ImportedWalletBlock). */
interface ImportedWallet

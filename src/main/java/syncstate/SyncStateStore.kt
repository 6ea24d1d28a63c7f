package syncstate

/**
 * Where a wallet sync keeps its state: the store that app.di3.ServiceProvider (kind 2) hands the
 * app.wallet.sync.WalletSynchronizer it builds. No line reads a member of it.
 */
interface SyncStateStore

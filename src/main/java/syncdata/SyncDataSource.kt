package syncdata

/**
 * Where a wallet sync reads from: the source that app.di3.ServiceProvider (kind 2) hands the
 * app.wallet.sync.WalletSynchronizer it builds. No line reads a member of it.
 */
interface SyncDataSource

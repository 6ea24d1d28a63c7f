package app.wallet.sync

import syncdata.SyncDataSource
import syncstate.SyncStateStore

/**
 * The wallet synchronizer the Dagger factory app.di3.ServiceProvider (kind 2) builds over a sync data
 * source and a sync state store. No line reads a member of it.
 */
class WalletSynchronizer(val dataSource: SyncDataSource, val stateStore: SyncStateStore)

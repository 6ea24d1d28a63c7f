/*
 * Suspends on the sync manager's wallet sync gateway and returns its result.
 */
package app.wallet.sync

suspend fun partsSyncCollectContinuation(syncManager: SyncManager): Any? =
    syncManager.walletSyncGateway.sync()

/*
 * Syncs the repository from the given timestamp and returns its result.
 */
package app.wallet.sync

suspend fun partsSyncFetchContinuation(syncManager: SyncManager, timestamp: Long): Any? =
    syncManager.syncRepository.syncFrom(timestamp)

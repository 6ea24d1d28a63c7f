/*
 * Runs the pre-sync use case and returns whatever it yields.
 */
package app.wallet.sync

suspend fun partsSyncPrepareContinuation(syncManager: SyncManager): Any? =
    syncManager.preSyncUseCase.execute()

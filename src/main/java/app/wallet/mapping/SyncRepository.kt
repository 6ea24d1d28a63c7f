/*
 * Adapts SyncManager to SyncSource; Single.just runs syncManager.sync() as soon as sync is called,
 * not on subscription.
 */
package app.wallet.mapping

import io.reactivex.rxjava3.core.Single
import repository.SyncSource
import sync.SyncManager

class SyncRepository(private val syncManager: SyncManager) :
    SyncSource {

    override fun sync() = Single.just(syncManager.sync())

}

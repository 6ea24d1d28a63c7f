package app.wallet.sync

import app.meta.SwitchingCallback
import io.reactivex.rxjava3.core.Observable
import app.reactive.ObservableWrapper
import app.resources.ResourcesRepository
import app.transaction.preview.PreviewMapper
import app.wallet4.WalletAssetMapper
import app.wallets.WalletsRepository

class SyncStateFactory(
    val resourcesRepository: ResourcesRepository,
    val walletsRepository: WalletsRepository
) {

    /** The resources the fee line's text comes from (SwitchingCallback reads them as a FeeFormatter's context). */
    val context: ResourcesRepository get() = resourcesRepository

    /**
     * Merges two streams derived from the same emitter into one combined observable.
     */
    fun <T : Any> prepare(emitter: Observable<T>, primaryStore: Observable<*>, secondaryStore: Observable<*>): ObservableWrapper<*> {
        // A concurrency of Int.MAX_VALUE means inner streams are never queued; all of them run at
        // once.
        val unsyncedObservable = emitter.flatMap(
            PreviewMapper(this, 10),
            Int.MAX_VALUE
        )

        val syncedWallets = emitter.flatMap(
            streamOf(WalletAssetMapper(4, secondaryStore, primaryStore)),
            Int.MAX_VALUE
        )

        // The combined stream has the two source streams in this order, and SwitchingCallback
        // joins their values.
        val combinedObservable = io.reactivex.rxjava3.core.Observable.combineLatest(
            unsyncedObservable,
            syncedWallets,
            SwitchingCallback(this, 5)
        )

        return ObservableWrapper(combinedObservable)
    }

    /** WalletAssetMapper's wallet step (a Cardano token's fee stream, else the other store) in the form flatMap takes. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> streamOf(mapper: WalletAssetMapper) =
        io.reactivex.rxjava3.functions.Function<T, Observable<Any>> { mapper.apply(it) as Observable<Any> }
}

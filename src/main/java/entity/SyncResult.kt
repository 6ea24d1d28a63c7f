package entity

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * What one request of a sync batch (app.wallet.sync.WalletSyncBatcher) ends with: a kind of data synced, a wallet synced or
 * skipped (not syncable), or a part that failed with its error.
 */
sealed class SyncResult {
    object Accounts : SyncResult()
    object Notifications : SyncResult()
    object Settings : SyncResult()
    object Subscriptions : SyncResult()
    object Labels : SyncResult()
    object Tokens : SyncResult()
    object Payments : SyncResult()
    object Records : SyncResult()
    object Peripherals : SyncResult()
    object History : SyncResult()

    data class WalletSynced(val wallet: Any) : SyncResult()

    /** A wallet the batch left alone, as it is not syncable. */
    data class WalletSkipped(val wallet: Any) : SyncResult()

    /** [part] (a kind above, or a wallet) failed with [error]. */
    data class Failed(val part: Any, val error: Throwable) : SyncResult()

    /** A failed part's error as its result, so the batch goes on (the result mappers of the batch). */
    open class FailureMapper(private val part: Any) : Function<Throwable, SingleSource<SyncResult>> {
        override fun apply(error: Throwable): SingleSource<SyncResult> = Single.just(Failed(part, error))
    }

    /** A wallet that is not syncable ends as skipped (the skip mappers of the batch). */
    open class SkipMapper(private val wallet: Any) : Function<Any, SingleSource<SyncResult>> {
        override fun apply(ignored: Any): SingleSource<SyncResult> = Single.just(WalletSkipped(wallet))
    }
}

package sync

import accounts.Account
import io.reactivex.rxjava3.core.Single

/**
 * A wallet's sync, run again after a failure (app.flow.ChainFilter kind 2): it restores the
 * account's cached entries and stored details from [store], combines them, syncs the account
 * from there, maps and finishes the result, and recovers from an error of the run.
 */
interface WalletSync {
    val store: SyncStore

    /** The backend side of the sync (app.wallet5.WalletHelper kind 3). */
    val remote: SyncRemote

    /** The cached entries of the account under [key], made ready for a sync (CachedEntriesMapper). */
    fun restoreEntries(key: String, entries: List<Any>): Single<List<Any>>

    /** The stored details of the account under [key], made ready for a sync (DetailsMapper). */
    fun restoreDetails(key: String, details: Any): Single<Any>

    /** The restored entries and details as the state a sync starts from (EntriesCombiner). */
    fun combine(entries: List<Any>, details: Any): Any

    /** Syncs the account from the given state (SyncStep). */
    fun sync(account: Account, state: Any): Single<Any>

    /** The account's result of a sync (SyncResultMapper). */
    fun toResult(account: Account, synced: Any): Any

    /** Ends the run with its result (SyncFinisher). */
    fun finish(result: Any): Single<Any>

    /** What the run gives when it fails for the account (SyncErrorHandler). */
    fun recover(account: Account, error: Throwable): Single<Any>
}

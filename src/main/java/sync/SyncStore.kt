package sync

import io.reactivex.rxjava3.core.Single

/** What a [WalletSync] keeps per account key: the cached entries and the stored details. */
interface SyncStore {
    fun loadCached(key: String): Single<List<Any>>

    fun loadDetails(key: String): Single<Any>
}

package sync

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Hands the account's cached entries to [sync] to be restored (app.flow.ChainFilter kind 2). */
class CachedEntriesMapper(val sync: WalletSync, val key: String) : Function<List<Any>, SingleSource<List<Any>>> {
    override fun apply(t: List<Any>): SingleSource<List<Any>> = sync.restoreEntries(key, t)
}

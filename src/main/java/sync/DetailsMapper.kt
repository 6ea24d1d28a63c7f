package sync

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Hands the account's stored details to [sync] to be restored (app.flow.ChainFilter kind 2). */
class DetailsMapper(val sync: WalletSync, val key: String) : Function<Any, SingleSource<Any>> {
    override fun apply(t: Any): SingleSource<Any> = sync.restoreDetails(key, t)
}

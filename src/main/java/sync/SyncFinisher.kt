package sync

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** Ends the sync run with its result (app.flow.ChainFilter kind 2). */
class SyncFinisher(val sync: WalletSync) : Function<Any, SingleSource<Any>> {
    override fun apply(t: Any): SingleSource<Any> = sync.finish(t)
}

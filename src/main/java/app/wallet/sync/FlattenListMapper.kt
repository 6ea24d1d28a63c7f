/*
 * Merges every publisher of a SyncManager.Result into one Flowable, holding back errors until all
 * sources finish.
 */
package app.wallet.sync

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

object FlattenListMapper : Function<SyncManager.Result, Any> {
    override fun apply(it: SyncManager.Result): Any =
        Flowable.mergeDelayError(it.publishers as Iterable<Publisher<Any>>)
}

package operators

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * The step [mapper] gives for the source's current value (its first one), as a Completable (app.exchange.ExchangeHandler
 * kind 6): taking one value keeps a step that writes back to the source's relays from running again on its own write.
 */
class ChainedObservable<T : Any>(private val source: Observable<T>, private val mapper: Function<in T, out CompletableSource>) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) = source.firstOrError().flatMapCompletable(mapper).subscribe(observer)
}

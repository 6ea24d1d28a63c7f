/*
 * Wraps any ObservableSource, handing subscriptions to it, and adds map so callers get a mapped
 * Observable.
 */
package app.streams

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/** A stream that can be mapped. */
class SourceStream<T : Any>(private val source: ObservableSource<T>) : ObservableSource<T> by source {
    fun <R : Any> map(mapper: Function<in T, out R>): Observable<R> = Observable.wrap(source).map(mapper)
}

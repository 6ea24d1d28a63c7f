/*
 * Turns one single result into a one-value Observable that mappers can run on.
 */
package app.flows

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/** A single result as a stream. */
class ObservableFlow<T : Any>(private val source: SingleSource<T>) {
    /**
     * Each subscription to the returned stream subscribes to the source again.
     */
    fun <R : Any> map(mapper: Function<in T, out R>): Observable<R> = Single.wrap(source).toObservable().map(mapper)
}

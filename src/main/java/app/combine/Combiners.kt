package app.combine

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction

/** Combines streams. */
object Combiners {
    /** The latest values of [first] and [second], made into one by [combiner] each time either changes. */
    @JvmStatic
    fun <A : Any, B : Any, R : Any> combine(
        first: ObservableSource<A>,
        second: ObservableSource<B>,
        combiner: BiFunction<in A, in B, out R>,
    ): Observable<R> = Observable.combineLatest(first, second, combiner)
}

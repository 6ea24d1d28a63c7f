package app.relays

import io.reactivex.rxjava3.core.Observable

/** Streams of relays. */
object RelayStreams {
    /** The values of both relays as they come, each change once. */
    @JvmStatic
    fun <T : Any> latest(first: Observable<T>, second: Observable<T>): Observable<T> =
        Observable.merge(first, second).distinctUntilChanged()

    /** The first value of [source] only ([name] names the relay, as the callers pass it twice). */
    @JvmStatic
    fun <T : Any> takeFirst(source: Observable<T>, name: Any?): Observable<T> = source.take(1)
}

package distinct

import io.reactivex.rxjava3.core.Observable

/** A stream without repeats, in the call form the mvvm models use (the relay, then its name). */
object DistinctStreams {
    /** [source]'s values, each only when it differs from the one before. */
    @JvmStatic
    fun <T : Any> distinctValues(source: Observable<T>, name: Any?): Observable<T> = source.distinctUntilChanged()
}

package app.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** Rx sources turned into streams of results, a failure arriving as a value instead of ending the stream with an error. */
object ResultWrappers {
    @JvmStatic
    fun <T : Any> wrap(source: Single<T>): Observable<Result<T>> =
        source.map { Result.success(it) }.onErrorReturn { Result.failure(it) }.toObservable()
}

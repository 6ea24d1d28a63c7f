package app.data.state

import app.data.result.PartialFeeResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A keyed request cache (BuyRepository's buy data, offers and ATM assets): each key keeps the
 * state of its last request (value, error, loading) in a subject. fetch starts the loader when
 * the key holds no value yet, or when forced, and streams the key's states; errors end up in the
 * state, not in the stream.
 */
class DataStateDelegateFlow<T : Any, P>(private val loader: (P) -> Single<T>) {

    private val cache = LinkedHashMap<P, BehaviorSubject<PartialFeeResult<T>>>()

    /** The key's state subject (created empty on first use). */
    fun of(key: P): BehaviorSubject<PartialFeeResult<T>> = synchronized(cache) {
        cache.getOrPut(key) { BehaviorSubject.createDefault(PartialFeeResult()) }
    }

    /** Drops the key's value and error. */
    fun reset(key: P) {
        of(key).onNext(PartialFeeResult())
    }

    fun fetch(key: P, forceFetch: Boolean = false): Observable<PartialFeeResult<T>> {
        val subject = of(key)
        val current = subject.value ?: PartialFeeResult()
        if (!current.isLoading && (current.value == null || forceFetch)) {
            subject.onNext(current.copy(isLoading = true))
            loader(key).subscribe(
                { value -> subject.onNext(PartialFeeResult(value, null, false)) },
                { error -> subject.onNext(PartialFeeResult(current.value, error, false)) }
            )
        }
        return subject.hide()
    }

    /** The cached value, or a new request when forced or when there is none. */
    fun sharedRequest(key: P, isForceFetch: Boolean): Single<T> {
        val value = of(key).value?.value
        return if (isForceFetch || value == null) Single.defer { loader(key) } else Single.just(value)
    }
}

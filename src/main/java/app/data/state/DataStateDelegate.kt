package app.data.state

import app.data.result.PartialFeeResult as DataState
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import io.reactivex.rxjava3.subjects.BehaviorSubject as ValueSubject
import io.reactivex.rxjava3.core.Observable as o_2
import io.reactivex.rxjava3.core.Single as v_2
import java.util.LinkedHashMap

/**
 * A keyed request cache (BuyRepository's buy data, providers and ATM assets, NotificationGateway's unread status): each
 * key keeps the state of its last request (value, error, loading) in a subject; the loader's run writes it there.
 */
class DataStateDelegate<T : Any, P>(
    val loader: (P) -> v_2<T>
) {
    /** The key's request: the loader, whose start, value and failure are written into the key's state. */
    @Suppress("UNCHECKED_CAST")
    val scheduler: (Any?) -> v_2<T> = { key ->
        loader(key as P).doOnSubscribe(OnSubscribeConsumer(this, key)).doOnSuccess(OnSuccessConsumer(this, key))
            .doOnError(OnErrorConsumer(this, key))
    }
    val cache = LinkedHashMap<Any?, ValueSubject<DataState<T>>>()

    /** The key's state subject (made holding an empty state on first use). */
    fun of(key: Any?): ValueSubject<DataState<T>> = synchronized(cache) { cache.getOrPut(key) { ValueSubject.createDefault(DataState()) } }

    fun reset(key: P) {
        // A key first seen here starts with an empty state, then is cleared to an empty one.
        synchronized(cache) {
            val subject = cache.getOrPut(key) { ValueSubject.createDefault(DataState()) }
            subject.onNext(DataState()) // clears state
        }
    }

    /**
     * Locked on the cache so the state check and the choice of request happen together for each
     * key.
     */
    fun fetch(key: Any?, forceFetch: Boolean) = synchronized(cache) {
        val subject = cache.getOrPut(key) { ValueSubject.createDefault(DataState()) }
        // Safe to assert because every subject here is created holding a state.
        val current: DataState<T> = subject.value!!

        // Nothing cached and no request running: start loading
        if (current.value == null && !current.isLoading) {
            // The loading state is emitted before the request result, so subscribers see loading
            // first.
            // After the request the key's states follow; a failed request is in the state, not in the stream.
            o_2.concat(
                    o_2.just(DataState<T>(isLoading = true)), // mark loading
                    v_2.defer { scheduler(key) }.flatMapObservable { subject }
                ).onErrorResumeNext { subject }.distinctUntilChanged()
        } else if (forceFetch && !current.isLoading) {
            // If forced fetch
            o_2.concat(
                    o_2.just(current.copy(isLoading = true)), // mark loading
                    v_2.defer { scheduler(key) }.flatMapObservable { subject }
                ).onErrorResumeNext { subject }.distinctUntilChanged()
        } else {
            subject.hide().distinctUntilChanged()
        }
    }


    /** [sharedRequest] under the name the buy providers' step reads the buy data by (wallet.addresses.WalletFunction kind 2). */
    fun read(key: String, isForceFetch: Boolean): v_2<T> = sharedRequest(key, isForceFetch)

    fun sharedRequest(key: String, isForceFetch: Boolean): v_2<T> {
        synchronized(cache) {
            // Each key keeps its own state subject
            val stateSubject = cache.getOrPut(key) {
                ValueSubject.createDefault(DataState())
            }

            // Current state snapshot
            val current = stateSubject.value!!
            val value = current.value

            // If we're forcing fetch or have no cached value → defer a new request
            if (isForceFetch || value == null) {
                // Deferred, so the request starts only when the Single is subscribed, not when it
                // is returned.
                return v_2.defer { scheduler(key) }
            }

            // Otherwise, return cached data
            return v_2.just(value)
        }
    }

    fun updateState(
        key: P,
        value: T? = null,
        error: Throwable? = null,
        isLoading: Boolean? = null
    ) {
        synchronized(cache) {
            val stateSubject = cache.getOrPut(key) {
                ValueSubject.createDefault(DataState())
            }

            // Snapshot current state
            val current = stateSubject.value!!

            // Apply updates with defaults from current state
            stateSubject.onNext(
                DataState(
                    value = value ?: current.value,
                    error = error ?: current.error,
                    isLoading = isLoading ?: current.isLoading
                )
            )
        }

    }

    // Marks the key as loading once the request is subscribed
    class OnSubscribeConsumer<T : Any, P>(
        val delegate: DataStateDelegate<T, P>,
        val key: P
    ) : ValueConsumer<SubscriptionHandle> {
        override fun accept(disposable: SubscriptionHandle) {
            delegate.updateState(key, isLoading = true)
        }
    }

    // Stores the failure and ends loading
    class OnErrorConsumer<T : Any, P>(
        val delegate: DataStateDelegate<T, P>,
        val key: P
    ) : ValueConsumer<Throwable> {
        override fun accept(error: Throwable) {
            delegate.updateState(key, error = error, isLoading = false)
        }
    }

    // Stores the loaded value and ends loading
    class OnSuccessConsumer<T : Any, P>(
        val delegate: DataStateDelegate<T, P>,
        val key: P
    ) : ValueConsumer<T> {
        override fun accept(value: T) {
            // The new value replaces the whole state, so an earlier error is cleared.
            synchronized(delegate.cache) {
                delegate.of(key).onNext(DataState(value = value, isLoading = false))
            }
        }
    }
}

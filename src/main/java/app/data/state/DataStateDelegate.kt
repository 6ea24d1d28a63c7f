package app.data.state

import app.alertsettings.ui.AlertsScreenCallbacks
import app.cardano.StateUpdateHandler
import app.cardano.SwitchFunction
import app.datastate.DataState
import app.disposables.SubscriptionHandle
import app.functions.ValueConsumer
import app.mixed.SingleMappedObservable
import app.observables.HandledObservable
import app.cylevan.ActionHandler
import app.cylevan.CompositeHandler
import app.cylevan.DelegatingHandler
import app.singles.DeferredSingle
import app.subjects.ValueSubject
import io.reactivex.rxjava3.core.Observable as o_2
import io.reactivex.rxjava3.core.Single as v_2
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class DataStateDelegate<T, P>(
    val loader: (P) -> v_2<T>
) {
    val scheduler = SwitchFunction(AlertsScreenCallbacks(this, 3))
    val cache = LinkedHashMap<Any?, ValueSubject<DataState<T>>>()

    fun reset(key: P) {
        // A key first seen here starts with a null state, then is cleared to an empty one.
        val subject = cache.getOrPut(key) { ValueSubject(null) }
        subject.onNext(DataState()) // clears state
    }

    /**
     * Locked on the cache so the state check and the choice of request happen together for each
     * key.
     */
    fun fetch(key: Any?, forceFetch: Boolean) = synchronized(cache) {
        val subject = cache.getOrPut(key) { ValueSubject(DataState()) }
        // Safe to assert because every subject here is created holding a state.
        val current: DataState<T> = subject.currentValue()!!

        // Nothing cached and no request running: start loading
        if (current.value == null && !current.isLoading) {
            // The loading state is emitted before the request result, so subscribers see loading
            // first.
            HandledObservable(
                o_2.i(
                    o_2.t(DataState<T>(isLoading = true)), // mark loading
                    SingleMappedObservable(DeferredSingle(RequestSupplier(scheduler, key)), ActionHandler(subject, 6))
                ),
                CompositeHandler(subject, 4)
            ).o().G(TimeUnit.MILLISECONDS)
        } else if (forceFetch && !current.isLoading) {
            // If forced fetch
            HandledObservable(
                o_2.i(
                    o_2.t(current.copy(isLoading = true)), // mark loading
                    SingleMappedObservable(DeferredSingle(RequestSupplier(scheduler, key)), DelegatingHandler(subject, 6))
                ),
                StateUpdateHandler(subject, 5)
            ).o().G(TimeUnit.MILLISECONDS)
        } else {
            subject.o().G(TimeUnit.MILLISECONDS)
        }
    }


    fun sharedRequest(key: String, isForceFetch: Boolean): v_2<T> {
        synchronized(cache) {
            // Each key keeps its own state subject
            val stateSubject = cache.getOrPut(key) {
                ValueSubject(DataState())
            }

            // Current state snapshot
            val current = stateSubject.currentValue()!!
            val value = current.value

            // If we're forcing fetch or have no cached value → defer a new request
            if (isForceFetch || value == null) {
                // Deferred, so the request starts only when the Single is subscribed, not when it
                // is returned.
                return DeferredSingle(RequestSupplier(scheduler, key))
            }

            // Otherwise, return cached data
            return v_2.h(value)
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
                ValueSubject(DataState())
            }

            // Snapshot current state
            val current = stateSubject.currentValue()!!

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
    class OnSubscribeConsumer<T, P>(
        val delegate: DataStateDelegate<T, P>,
        val key: P
    ) : ValueConsumer<SubscriptionHandle> {
        override fun accept(disposable: SubscriptionHandle) {
            delegate.updateState(key, isLoading = true)
        }
    }

    // Stores the failure and ends loading
    class OnErrorConsumer<T, P>(
        val delegate: DataStateDelegate<T, P>,
        val key: P
    ) : ValueConsumer<Throwable> {
        override fun accept(error: Throwable) {
            delegate.updateState(key, error = error, isLoading = false)
        }
    }

    // Stores the loaded value and ends loading
    class OnSuccessConsumer<T, P>(
        val delegate: DataStateDelegate<T, P>,
        val key: P
    ) : ValueConsumer<T> {
        override fun accept(value: T) {
            // Passing null for the error keeps any earlier error alongside the new value.
            delegate.updateState(key, value, null, false)
        }
    }
}

/*
 * An observable that passes each new subscriber to a hook and then emits the current value to it
 * at once. The inner observable runs the same hook without that emission.
 */
package app.reactive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class ValueObservable<T : Any> : Observable<T>() {
    abstract val value: T
    abstract fun onSubscribed(observer: Observer<in T>)

    final override fun subscribeActual(observer: Observer<in T>) {
        onSubscribed(observer)
        observer.onNext(value)
    }

    /** Subscribes observers without emitting the current value. */
    inner class DelegatingObservable : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            onSubscribed(observer)
        }
    }
}

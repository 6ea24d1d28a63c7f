package rxwrappers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** A value read once as a stream: it emits [value] and completes, or completes empty when there is none. */
class ValueWrapper<T : Any>(private val value: T?) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        (if (value != null) just(value) else empty()).subscribe(observer)
    }
}

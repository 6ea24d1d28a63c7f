package sources

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource

/** A Single over a one-value source, subscribed as it is (the load of a Cardano key chain's phrase, app.cylevan.DispatchingHandler kind 2). */
class SourceSingle<T : Any>(private val source: SingleSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)
}

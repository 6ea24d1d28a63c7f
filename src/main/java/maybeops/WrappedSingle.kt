package maybeops

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.Observable

/** The first item of [source] as a Single, read once (app.gateway.PairTransformer kind 1 reads the swap's picks so); a source that completes empty fails. */
class WrappedSingle<T : Any>(private val source: ObservableSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        Observable.wrap(source).firstOrError().subscribe(observer)
    }
}

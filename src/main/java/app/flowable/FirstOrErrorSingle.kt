package app.flowable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/** The first value [source] gives; a source that completes empty fails with NoSuchElementException. */
class FirstOrErrorSingle<T : Any>(private val source: ObservableSource<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        Observable.wrap(source).firstOrError().subscribe(observer)
    }
}

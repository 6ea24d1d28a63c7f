package rxobservable

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/** The first value of [source] as a Single, an error when it ends empty (firstOrError; the exchange form reads each input's current value). */
class ObservableToSingle<T : Any>(private val source: ObservableSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        Observable.wrap(source).firstOrError().subscribe(observer)
    }
}

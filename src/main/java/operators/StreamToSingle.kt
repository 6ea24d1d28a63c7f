package operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/** The first value of a stream as a Single (WalletViewMapper's search, filter and overview roles); an empty stream fails. */
class StreamToSingle<T : Any>(private val source: ObservableSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        Observable.wrap(source).firstOrError().subscribe(observer)
    }
}

/** A value taken now as a Single (WalletViewMapper's lookup role); no value fails with NoSuchElementException. */
class JustStream<T : Any>(private val value: T?) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        (if (value != null) just(value) else error(NoSuchElementException("No value present"))).subscribe(observer)
    }
}

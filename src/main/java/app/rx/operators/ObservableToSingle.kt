package app.rx.operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/**
 * The first value [source] emits, as a Single; it fails when the source ends empty (app.eltetro.WalletResultMapper takes
 * one snapshot of each stream it zips).
 */
class ObservableToSingle<T : Any>(private val source: ObservableSource<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) = Observable.wrap(source).firstOrError().subscribe(observer)
}

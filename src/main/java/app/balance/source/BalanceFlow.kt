package app.balance.source

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver

/** The first value of [source] as a Single (an error when it completes empty). */
class BalanceFlow<T : Any>(private val source: Flowable<T>) : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.firstOrError().subscribe(observer)
    }
}

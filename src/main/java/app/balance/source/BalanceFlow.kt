package app.balance.source

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.functions.Function

/** The first value of [source] as a Single (an error when it completes empty). */
class BalanceFlow<T : Any>(private val source: Flowable<T>) : Single<T>() {
    /** A snapshot read once from a Single (app.gateway.AlertListLoader's assets). */
    constructor(source: Single<T>) : this(source.toFlowable())

    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.firstOrError().subscribe(observer)
    }

    /** The first value mapped by [mapper] (DelegatingSupplier kind 3 passes it through BalanceSourceHolder.Filter). */
    fun <R : Any> transform(mapper: Function<in T, out R>): Single<R> = map(mapper)
}

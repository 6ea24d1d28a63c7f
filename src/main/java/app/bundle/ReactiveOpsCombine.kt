package app.bundle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function3

/**
 * The exchange screen's start step (app.exchange.ExchangeHandler kind 10) combines the selected wallet, the wallet
 * balances and the exchange mode into one stream: each latest value of the three, as a Triple.
 */
object ReactiveOps {
    @JvmStatic
    fun combine(wallet: ObservableSource<out Any>, balances: ObservableSource<out Any>, mode: SingleSource<out Any>): Observable<Triple<Any, Any, Any>> =
        Observable.combineLatest(wallet, balances, Single.wrap(mode).toObservable(), Function3 { w: Any, b: Any, m: Any -> Triple(w, b, m) })
}

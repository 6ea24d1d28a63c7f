package app.relay

import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** A relay's current (first) value, under the name the swap steps use (app.jalveno.WalletQuoteMapper): ObservableUtil.firstValue. */
object RelayConverters {
    @JvmStatic
    fun <T : Any> first(source: Observable<T>, name: Any?): Single<T> = ObservableUtil.firstValue(source, name)
}

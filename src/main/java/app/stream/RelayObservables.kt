package app.stream

import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable

/** A relay as a stream, under the name the swap steps use (app.jalveno.WalletQuoteMapper): ObservableUtil.observe. */
object RelayObservables {
    @JvmStatic
    fun <T : Any> observe(source: Observable<T>, name: Any?): Observable<T> = ObservableUtil.observe(source, name)
}

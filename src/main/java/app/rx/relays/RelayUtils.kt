package app.rx.relays

import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable

/** A relay as a stream, under the name payment.RequestHandler uses: ObservableUtil.observe. */
object RelayUtils {
    @JvmStatic
    fun <T : Any> observe(source: Observable<T>, name: Any?): Observable<T> = ObservableUtil.observe(source, name)

    /** [source]'s first value as a Single (app.wallet.AmountPolicy kind 7 takes a send model's wallets once); [name] as in [observe]. */
    @JvmStatic
    fun <T : Any> firstElement(source: Observable<T>, name: Any?): io.reactivex.rxjava3.core.Single<T> = ObservableUtil.firstValue(source, name)
}

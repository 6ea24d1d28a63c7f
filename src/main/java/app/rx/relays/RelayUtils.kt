package app.rx.relays

import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable

/** A relay as a stream, under the name payment.RequestHandler uses: ObservableUtil.observe. */
object RelayUtils {
    @JvmStatic
    fun <T : Any> observe(source: Observable<T>, name: Any?): Observable<T> = ObservableUtil.observe(source, name)
}

package reactive

import app.rx.ObservableUtil
import io.reactivex.rxjava3.core.Observable

/**
 * A relay read as a stream (app.rx.ObservableUtil.observe), under the name the exchange details' refresh input
 * (app.exchange.details.ObservableSupplier) calls it by; the source is passed twice, only the first is used.
 */
object BigIntegerBinder {
    @JvmStatic fun <T : Any> observe(source: Observable<T>, name: Any?): Observable<T> = ObservableUtil.observe(source, name)
}

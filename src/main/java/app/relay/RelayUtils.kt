package app.relay

import app.util.ActionUtils

/** Sends a value to a screen model's relay, state or command (app.selector.ui.DeferredAction; value first). */
object RelayUtils {
    @JvmStatic
    fun <T> send(value: T, target: Any) = ActionUtils.send(target, value)

    /** The relay as a stream, under the name app.jalveno.SupplierDispatch kind 3 reads it by (app.rx.ObservableUtil). */
    @JvmStatic
    fun <T : Any> asObservable(source: io.reactivex.rxjava3.core.Observable<T>, name: Any?) = app.rx.ObservableUtil.asObservable(source, name)
}

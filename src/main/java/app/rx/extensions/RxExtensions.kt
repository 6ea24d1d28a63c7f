package app.rx.extensions

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/** Stream helpers in the form Java-style callers use them (payment.RequestHandler). */
object RxExtensions {
    /** The relay's first value, then completion. */
    @JvmStatic
    fun <T : Any> firstElement(relay: Relay<T>): Observable<T> = relay.take(1)

    /** Posts a one-off [event] on the screen's event relay. */
    @JvmStatic
    fun <T : Any> sendEvent(relay: Relay<T>, event: T) = relay.accept(event)

    /** Signals [target] (a relay, a state, an action or a command) with [value], as app.wallet.AmountPolicy kind 2 signals a refresh. */
    @JvmStatic
    fun <T> sendSignal(target: Any, value: T) = app.util.ActionUtils.send(target, value)

    /** Sets [target]'s value, as app.wallet.AmountPolicy sets a page's title. */
    @JvmStatic
    fun <T> sendValue(target: Any, value: T) = app.util.ActionUtils.send(target, value)
}

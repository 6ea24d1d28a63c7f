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
}

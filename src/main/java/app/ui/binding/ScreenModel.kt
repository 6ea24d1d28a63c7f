package app.ui.binding

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/** Screen models' relays as read-only streams (payment.RequestHandler). */
object ScreenModel {
    @JvmStatic
    fun <T : Any> asRelay(relay: Relay<T>): Observable<T> = relay.hide()
}

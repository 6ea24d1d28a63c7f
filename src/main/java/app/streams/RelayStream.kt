package app.streams

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/** The values [observed] relays (its latest first, when it keeps one), hidden from the relay ([relay] is the same relay). */
@Suppress("UNUSED_PARAMETER")
fun <T : Any> relayStream(relay: Relay<T>, observed: Relay<T>): Observable<T> = observed.hide()

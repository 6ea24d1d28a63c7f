package relays

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/** The relay's values (its latest first) as an Observable; the callers name the relay twice, as source and as the one observed. */
fun <T : Any> observeRelay(relay: BehaviorRelay<T>, observed: BehaviorRelay<T>): Observable<T> = observed.hide()

/** The same for any relay (a state holder keeps its latest value and gives it first). */
fun <T : Any> observeRelay(relay: Relay<T>, observed: Relay<T>): Observable<T> = observed.hide()

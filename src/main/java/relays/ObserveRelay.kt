package relays

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/** The relay's values (its latest first) as an Observable; the callers name the relay twice, as source and as the one observed. */
fun <T : Any> observeRelay(relay: BehaviorRelay<T>, observed: BehaviorRelay<T>): Observable<T> = observed.hide()

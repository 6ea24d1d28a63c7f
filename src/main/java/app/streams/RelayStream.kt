package app.streams

import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import relays.observeRelay

/** The values [observed] relays (relays.observeRelay), under the name app.eltetro.WalletResultMapper imports. */
fun <T : Any> relayStream(relay: Relay<T>, observed: Relay<T>): Observable<T> = observeRelay(relay, observed)

package relayext

import io.reactivex.rxjava3.core.Observable

/** Relay reads in the call form the decompiled handlers use (the relay passed twice). */
object RelayExt {
    /** The relay's current (first) value, then completes. */
    @JvmStatic fun <T : Any> firstValue(relay: Observable<T>, name: Any?): Observable<T> = relay.take(1)
}

package relays

import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional

/** Relays of a value that may be absent (app.swap2.SwapViewModel's amount and buy input). */
object RelayFactory {
    /** A relay that starts with [value], empty when it is null. */
    @JvmStatic
    fun <T> createOptional(value: T?): BehaviorRelay<Optional<T>> = BehaviorRelay.createDefault(Optional(value))
}

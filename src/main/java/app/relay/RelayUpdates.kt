package app.relay

import com.jakewharton.rxrelay3.BehaviorRelay

/** Updates a store's relay (app.analytics.MultiStepHandler kind 15: a new quote). */
object RelayUpdates {
    /** Puts [value] into [relay] unless it equals [previous] (the relay's value when null); [force] puts it anyway. */
    @JvmStatic
    fun <T : Any> update(relay: BehaviorRelay<T>, value: T, previous: T?, force: Boolean) {
        if (force || (previous ?: relay.value) != value) relay.accept(value)
    }
}

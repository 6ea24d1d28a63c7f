package k7

import java.util.concurrent.atomic.AtomicReference

/** BehaviorRelay under the short name app.relay.socket.EventRouter casts its relays to. */
typealias b_2 = com.jakewharton.rxrelay3.BehaviorRelay<Any>

/** The relay's current value (null before the first one), as EventRouter kind 9 reads it. */
val b_2.e: AtomicReference<Any?> get() = AtomicReference(value)

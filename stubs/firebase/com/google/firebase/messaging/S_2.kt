// Stand-in for Firebase Cloud Messaging's topics subscriber, under the short name the code imports (firebase-messaging is
// not served by any registry). There is no topics service behind it: [h] keeps the topic operations still to send
// (app.wallet8.DelegatingListener starts a sync only when one is pending), [g] whether a sync is running, and [f] runs one.
package com.google.firebase.messaging

class S_2 {
    /** The topic operations still to send, oldest first. */
    @JvmField
    val h: Store = Store()

    /** Whether a topics sync is scheduled or running. */
    @JvmField
    var g: Boolean = false

    /** Runs a topics sync after [delaySeconds]: with no topics service, each pending operation is taken off as done. */
    fun f(delaySeconds: Long) {
        synchronized(this) { g = true }
        while (h.a() != null) h.remove()
        synchronized(this) { g = false }
    }

    /** The pending topic operations; [a] gives the oldest, or null when none is left. */
    class Store {
        private val operations = ArrayDeque<String>()

        @Synchronized
        fun a(): String? = operations.firstOrNull()

        @Synchronized
        fun remove() = operations.removeFirstOrNull()
    }
}

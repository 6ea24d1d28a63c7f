/*
 * Forwards each accepted item to a listener that can be replaced.
 */
package app.tasks2

import androidx.core.util.Consumer

/**
 * Proxy for Consumer<T>.
 */
class ListenerProxy<T> : Consumer<T> {
    @JvmField
    var listener: Consumer<T>? = null

    /**
     * Throws NullPointerException while no listener is set.
     */
    override fun accept(item: T) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(item)
    }
}

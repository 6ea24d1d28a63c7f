package app.swap2

import mn.Consumer

// Ignores the error.
object SwapErrorHandler : Consumer<Throwable> {
    /**
     * Errors from the select action stream are dropped without any state change.
     */
    override fun accept(t: Throwable) {}
}

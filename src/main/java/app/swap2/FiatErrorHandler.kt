package app.swap2

import mn.Consumer

// Ignores the error.
object FiatErrorHandler : Consumer<Throwable> {
    /**
     * Errors from the transaction preview stream are dropped without any state change.
     */
    override fun accept(t: Throwable) {}
}

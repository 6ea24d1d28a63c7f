package app.swap2

import mn.Consumer

// Ignores the error.
object BalanceErrorHandler : Consumer<Throwable> {
    /**
     * Errors from the combined input stream are dropped; rendering simply stops updating.
     */
    override fun accept(t: Throwable) {}
}

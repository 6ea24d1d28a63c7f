package app.swap2

import io.reactivex.rxjava3.functions.Consumer

// Ignores the error.
object BalanceErrorHandler : Consumer<Throwable> {
    /**
     * Errors from the combined input stream are dropped; rendering simply stops updating.
     */
    override fun accept(t: Throwable) {}
}

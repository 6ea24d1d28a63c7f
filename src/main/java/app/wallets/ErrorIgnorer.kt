package app.wallets

import functions.Consumer

// Errors are ignored
object ErrorIgnorer : Consumer<Throwable> {
    /**
     * Swallows the error; the subscription ends without any report.
     */
    override fun accept(t: Throwable) {}
}

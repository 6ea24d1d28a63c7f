package app.wallets

import functions.Consumer

// Errors are ignored
object ErrorSink : Consumer<Throwable> {
    /**
     * Swallows the error; the combined stream ends without any report.
     */
    override fun accept(t: Throwable) {}
}

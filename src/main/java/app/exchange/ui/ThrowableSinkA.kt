package app.exchange.ui

// Ignores the error.
object ThrowableSinkA : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Swallows the error so the stream it is attached to does not crash on it.
     */
    override fun accept(p0: Throwable) = Unit
}

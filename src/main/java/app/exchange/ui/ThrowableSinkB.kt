package app.exchange.ui

// Ignores the error.
object ThrowableSinkB : mn.e_2<Throwable> {
    /**
     * Swallows the error so the stream it is attached to does not crash on it.
     */
    override fun accept(p0: Throwable) = Unit
}

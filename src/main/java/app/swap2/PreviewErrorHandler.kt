package app.swap2

import mn.Consumer

// Ignores the error.
object PreviewErrorHandler : Consumer<Throwable> {
    /**
     * Errors from the stream are dropped so the subscription does not crash.
     */
    override fun accept(t: Throwable) {}
}

package app.swap2

import mn.Consumer

// Ignores the error.
object RetryErrorHandler : Consumer<Throwable> {
    /**
     * Any error passed here is dropped; nothing is retried or reported.
     */
    override fun accept(t: Throwable) {}
}

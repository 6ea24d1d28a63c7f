package app.swap2

import io.reactivex.rxjava3.functions.Consumer

// Ignores the error.
object RetryErrorHandler : Consumer<Throwable> {
    /**
     * Any error passed here is dropped; nothing is retried or reported.
     */
    override fun accept(t: Throwable) {}
}

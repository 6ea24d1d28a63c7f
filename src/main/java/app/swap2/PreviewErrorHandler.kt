package app.swap2

import io.reactivex.rxjava3.functions.Consumer

// Ignores the error.
object PreviewErrorHandler : Consumer<Throwable> {
    /**
     * Errors from the stream are dropped so the subscription does not crash.
     */
    override fun accept(t: Throwable) {}
}

package app.transaction.preview

import io.reactivex.rxjava3.functions.Consumer

// Swallows errors without handling them
internal object ErrorLogConsumer : Consumer<Throwable> {
    /**
     * Doing nothing here keeps an error from ending up with RxJava's global error handler.
     */
    override fun accept(t: Throwable) {}
}

package app.jalveno

import io.reactivex.rxjava3.functions.Consumer

/**
 * Used as the error callback for subscriptions, so a failure there does not reach the default
 * RxJava error handler.
 */
object ErrorLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        // Errors are logged and not rethrown.
        error.printStackTrace()
    }
}

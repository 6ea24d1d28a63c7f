package app.core

import io.reactivex.rxjava3.functions.Consumer

/**
 * Used where an error callback is required but failures need no handling.
 */
object ThrowableNoOpConsumer : Consumer<Throwable> {

    // Errors are deliberately ignored.
    override fun accept(error: Throwable) {
    }
}

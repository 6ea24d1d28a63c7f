package app.core

import io.reactivex.rxjava3.functions.Consumer

/**
 * Same no-op error handling as ThrowableNoOpConsumer, kept as a separate object.
 */
object ThrowableSilentConsumer : Consumer<Throwable> {

    // Errors are deliberately ignored.
    override fun accept(error: Throwable) {
    }
}

package actions

import functions.Consumer

/**
 * Swallows every error so the stream it is attached to does not fail.
 */
internal object ErrorLoggerConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // The error is ignored
    }
}

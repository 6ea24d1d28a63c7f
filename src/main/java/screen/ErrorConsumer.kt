package screen

import io.reactivex.rxjava3.functions.Consumer as e_2

/**
 * Consumes errors and ignores them.
 */
object ErrorConsumer : e_2<Throwable> {
    /**
     * Errors are swallowed without logging or rethrowing.
     */
    override fun accept(error: Throwable) {
        // Don't do anything
    }
}

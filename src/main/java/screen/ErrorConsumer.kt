package screen

import mn.e_2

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

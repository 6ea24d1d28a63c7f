package screen

import io.reactivex.rxjava3.functions.Consumer as e_2

/**
 * Consumes errors by dumping the stack trace.
 */
object StackTraceConsumer : e_2<Throwable> {
    override fun accept(error: Throwable) {
        // Prints to standard error only; the error is not rethrown.
        error.printStackTrace()
    }
}

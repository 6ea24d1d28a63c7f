package app.asset2

import mn.e_2

/**
 * An error handler that only prints the stack trace.
 */
object StackTraceLogConsumer : e_2<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

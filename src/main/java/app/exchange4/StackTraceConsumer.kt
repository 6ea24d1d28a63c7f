/*
 * Handles any throwable by printing its stack trace to standard error.
 */
package app.exchange4

object StackTraceConsumer : mn.e_2<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

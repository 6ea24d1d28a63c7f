/*
 * Accepts a throwable and discards it without logging or rethrowing.
 */
package app.exchange4

object IgnoredThrowableConsumer : mn.e_2<Throwable> {
    override fun accept(t: Throwable) {}
}

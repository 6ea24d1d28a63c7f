/*
 * Error handler for subscriptions that only prints the throwable's stack trace.
 */
package settings.click

object ErrorLogger : mn.e_2<Throwable> {
    override fun accept(s: Throwable) {
        s.printStackTrace()
    }
}

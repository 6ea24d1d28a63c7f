/*
 * Reports each received throwable solely by printing its stack trace.
 */
package app.exchange4

object ThrowableTraceLogger : mn.e_2<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

/*
 * Error consumer that prints each throwable's stack trace to standard error.
 */
package app.rx3

object StackTracePrinter : mn.e_2<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}

/*
 * Error consumer that drops every throwable without printing or rethrowing it.
 */
package app.rx3

object ThrowableIgnorer : mn.e_2<Throwable> {

    override fun accept(t: Throwable) {
        // ignore
    }
}

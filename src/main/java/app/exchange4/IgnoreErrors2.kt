/*
 * Error consumer that swallows every throwable without logging or rethrowing.
 */
package app.exchange4

import functions.Consumer

object IgnoreErrors2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}

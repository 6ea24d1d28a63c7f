/*
 * Error consumer that swallows every throwable without logging or rethrowing.
 */
package app.exchange4

import functions.Consumer

object IgnoreErrors4 : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}

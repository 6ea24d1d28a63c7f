/*
 * Error consumer that drops each throwable, so the subscribed stream ends without any report.
 */
package app.notifications2

import functions.Consumer

object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}

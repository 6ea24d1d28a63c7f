/*
 * Error consumer with an empty body: every throwable it receives is discarded without logging.
 */
package app.notifications2

import functions.Consumer

object ErrorLogIgnorer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Unit
}

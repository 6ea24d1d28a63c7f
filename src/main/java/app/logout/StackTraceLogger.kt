/*
 * Error consumer that prints each throwable's stack trace and does nothing else.
 */
package app.logout

import functions.Consumer

object StackTraceLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}

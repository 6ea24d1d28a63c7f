/*
 * Prints each received throwable's stack trace to standard error, nothing more.
 */
package app.di11

import app.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

/*
 * Throwable consumer that prints each error's stack trace to standard error and does nothing else.
 */
package app.main.rx

import functions.Consumer

object StackTracePrinter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}

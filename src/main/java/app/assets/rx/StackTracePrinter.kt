/*
 * Prints the stack trace of each throwable it receives to standard error and does nothing else.
 */
package app.assets.rx

import functions.Consumer

object StackTracePrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

/*
 * Writes each received throwable's stack trace to standard error; nothing is rethrown.
 */
package app.assets.rx

import functions.Consumer

object ThrowablePrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

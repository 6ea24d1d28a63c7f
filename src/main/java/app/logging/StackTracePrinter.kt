/*
 * Prints each received Throwable's stack trace to standard error.
 */
package app.logging

import io.reactivex.rxjava3.functions.Consumer

object StackTracePrinter : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {

        throwable.printStackTrace()
    }
}

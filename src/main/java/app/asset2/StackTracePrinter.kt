/*
 * Handles a stream error by printing its stack trace to standard error.
 */
package app.asset2

import io.reactivex.rxjava3.functions.Consumer

object StackTracePrinter: Consumer<Throwable> {

    override fun accept(e: Throwable) = e.printStackTrace()
}

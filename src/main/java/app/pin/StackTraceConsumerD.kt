/*
 * Prints the reset timer's error stack trace and otherwise ignores the error.
 */
package app.pin

import io.reactivex.rxjava3.functions.Consumer

object StackTraceConsumerD : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

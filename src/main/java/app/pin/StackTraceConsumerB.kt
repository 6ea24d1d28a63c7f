/*
 * Error handler that prints the stack trace of each Throwable and swallows it.
 */
package app.pin

import io.reactivex.rxjava3.functions.Consumer

object StackTraceConsumerB : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

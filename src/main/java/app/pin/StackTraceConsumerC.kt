/*
 * Prints the failed error timer's stack trace, letting the error go no further.
 */
package app.pin

import io.reactivex.rxjava3.functions.Consumer

object StackTraceConsumerC : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

/*
 * Writes the stack trace of every throwable it receives to standard error.
 */
package app.main.rx

import io.reactivex.rxjava3.functions.Consumer

object PrintStackTraceThrowableConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

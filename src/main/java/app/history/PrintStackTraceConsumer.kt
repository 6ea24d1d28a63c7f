/*
 * Prints each throwable's stack trace to standard error rather than through the app logger.
 */
package app.history

import io.reactivex.rxjava3.functions.Consumer

object PrintStackTraceConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}

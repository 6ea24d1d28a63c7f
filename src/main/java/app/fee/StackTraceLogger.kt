/*
 * Shared Rx error callback that prints each error's stack trace to standard error.
 */
package app.fee

import io.reactivex.rxjava3.functions.Consumer

class StackTraceLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

    companion object {
        val instance = StackTraceLogger()
    }
}

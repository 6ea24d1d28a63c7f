/*
 * Error consumer that writes each throwable's stack trace to standard error.
 */
package app.ui.send2

import io.reactivex.rxjava3.functions.Consumer

object StackTraceLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}

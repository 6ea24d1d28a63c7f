/*
 * Reports an RxJava error by printing its stack trace to standard error, without rethrowing.
 */
package app.backupscreen

import io.reactivex.rxjava3.functions.Consumer

object StackTraceLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}

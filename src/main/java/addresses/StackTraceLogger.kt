/*
 * Prints each throwable's stack trace to standard error and does nothing else.
 */
package addresses

import io.reactivex.rxjava3.functions.Consumer

object StackTraceLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

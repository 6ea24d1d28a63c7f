/*
 * Error consumer that prints the stack trace; ActivityFilterPm's dateState stream uses it.
 */
package activityfilter

import io.reactivex.rxjava3.functions.Consumer

object StackTraceLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }

}

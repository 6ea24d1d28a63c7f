/*
 * Error consumer that prints the stack trace; ActivityFilterPm's countState stream uses it.
 */
package activityfilter

import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }

}

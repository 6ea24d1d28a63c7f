/*
 * Error consumer that prints each Throwable's stack trace to standard error.
 */
package zg

import io.reactivex.rxjava3.functions.Consumer

object PrintErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

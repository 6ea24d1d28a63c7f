/*
 * An Rx consumer that prints every received Throwable's stack trace to standard error.
 */
package app.home

import io.reactivex.rxjava3.functions.Consumer

object LoadErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}

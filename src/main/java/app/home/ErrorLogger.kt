/*
 * An Rx consumer that prints each Throwable's stack trace to standard error.
 */
package app.home

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}

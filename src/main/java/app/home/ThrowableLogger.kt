/*
 * An Rx consumer that prints each Throwable it receives to standard error.
 */
package app.home

import io.reactivex.rxjava3.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}

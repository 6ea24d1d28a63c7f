/*
 * A shared Rx consumer for throwables whose accept body is empty.
 */
package app.asset2

import io.reactivex.rxjava3.functions.Consumer as e_2

object ThrowableLogger : e_2<Throwable> {

    // Ignores the error
    override fun accept(p0: Throwable) {
    }
}

/*
 * Rx error consumer that discards every Throwable it receives.
 */
package app.cylevan

import io.reactivex.rxjava3.functions.Consumer as e_2

object ThrowableConsumer : e_2<Throwable> {
    // Errors are ignored.
    override fun accept(throwable: Throwable) {
    }
}

/*
 * Receives a stream's errors and drops them, so nothing is reported.
 */
package app.asset2

import io.reactivex.rxjava3.functions.Consumer

object IgnoringErrorConsumer: Consumer<Throwable> {
    override fun accept(p0: Throwable) {}
}

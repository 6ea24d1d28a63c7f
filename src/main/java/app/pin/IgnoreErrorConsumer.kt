/*
 * Error handler that drops every Throwable without logging or rethrowing it.
 */
package app.pin

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}

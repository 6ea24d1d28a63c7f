/*
 * Error consumer for Rx subscriptions that ignores every throwable.
 */
package app.exchange.details

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) = Unit
}

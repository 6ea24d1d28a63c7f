/*
 * Consumer of throwables that performs no action when an error arrives.
 */
package app.exchangedetails.presentation

import io.reactivex.rxjava3.functions.Consumer

object ErrorSink : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // no-op
    }

}

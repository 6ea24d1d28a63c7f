package app.notifications2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Drops every error from the transaction type selection stream.
 */
object ErrorIgnorer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}

/*
 * Throwable consumer with an empty body; ModelStateHandler passes it as the error callback of its
 * load.
 */
package app.exchangedetails.presentation

import io.reactivex.rxjava3.functions.Consumer

object ErrorNullCheck : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // no-op
    }

}

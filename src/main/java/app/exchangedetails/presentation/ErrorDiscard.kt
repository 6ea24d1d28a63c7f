/*
 * Error consumer that accepts any throwable and does nothing with it.
 */
package app.exchangedetails.presentation

import io.reactivex.rxjava3.functions.Consumer

object ErrorDiscard : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // no-op
    }

}

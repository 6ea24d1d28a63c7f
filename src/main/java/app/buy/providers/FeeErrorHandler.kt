/*
 * Discards every error it receives; the failed stream still ends.
 */
package app.buy.providers

import io.reactivex.rxjava3.functions.Consumer

object FeeErrorHandler : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // do nothing
    }
}

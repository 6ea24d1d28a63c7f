/*
 * Stateless Rx error sink whose accept discards each throwable, shared through INSTANCE.
 */
package app.balance3

import io.reactivex.rxjava3.functions.Consumer

class ErrorLogConsumer : Consumer<Throwable> {
    companion object {
        val INSTANCE = ErrorLogConsumer()
    }

    // errors are ignored
    override fun accept(p0: Throwable) {
    }
}

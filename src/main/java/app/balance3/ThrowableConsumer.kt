/*
 * Stateless Rx error sink shared via INSTANCE; the presentation model's debounced timer
 * subscription uses it.
 */
package app.balance3

import io.reactivex.rxjava3.functions.Consumer

class ThrowableConsumer : Consumer<Throwable> {
    companion object {
        val INSTANCE = ThrowableConsumer()
    }

    // errors are ignored
    override fun accept(error: Throwable) {
    }
}

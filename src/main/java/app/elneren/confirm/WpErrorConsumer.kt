/*
 * Swallows every Throwable it receives, so stream errors end silently.
 */
package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer

object WpErrorConsumer : Consumer<Throwable> {
    // Errors are ignored.
    override fun accept(throwable: Throwable) {}
}

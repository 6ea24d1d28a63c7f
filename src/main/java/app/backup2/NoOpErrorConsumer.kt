/*
 * Error consumer that drops every throwable, so failed streams end silently.
 */
package app.backup2

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // errors are ignored
    }
}

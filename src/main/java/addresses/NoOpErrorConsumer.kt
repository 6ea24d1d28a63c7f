/*
 * An error handler that drops every throwable; onBind uses it for the wallet stream.
 */
package addresses

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Do nothing
    }
}

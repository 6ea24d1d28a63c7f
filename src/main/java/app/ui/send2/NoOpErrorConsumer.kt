/*
 * Error consumer that swallows every throwable and does nothing with it.
 */
package app.ui.send2

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(p0: Throwable) {
    }
}

/*
 * Error consumer that discards every throwable without logging or rethrowing.
 */
package app.ui.send2

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}

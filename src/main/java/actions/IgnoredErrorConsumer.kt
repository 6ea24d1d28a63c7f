/*
 * Error consumer that discards the throwable and does nothing else.
 */
package actions

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoredErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}

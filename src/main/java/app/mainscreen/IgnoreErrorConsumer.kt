/*
 * Takes any throwable and does nothing with it.
 */
package app.mainscreen

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}

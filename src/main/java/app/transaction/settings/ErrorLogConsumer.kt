/*
 * A singleton RxJava Consumer for Throwable with an empty accept body.
 */
package app.transaction.settings

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {

    // Errors are deliberately ignored.
    override fun accept(error: Throwable) {
    }
}

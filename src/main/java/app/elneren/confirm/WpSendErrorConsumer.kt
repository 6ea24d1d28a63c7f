/*
 * A Consumer that discards each error it is handed.
 */
package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer

object WpSendErrorConsumer : Consumer<Throwable> {
    // Errors are ignored.
    override fun accept(throwable: Throwable) {}
}

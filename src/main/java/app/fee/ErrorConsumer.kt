/*
 * Supplies one shared Rx error callback, used by FeePresenter's loading stream, that drops every
 * error.
 */
package app.fee

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer : Consumer<Throwable> {
    // Errors are ignored.
    override fun accept(error: Throwable) {
    }

    companion object {
        val instance = ErrorConsumer()
    }
}

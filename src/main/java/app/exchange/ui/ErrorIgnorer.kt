/*
 * Error consumer that drops every throwable; INSTANCE is a shared one.
 */
package app.exchange.ui

import io.reactivex.rxjava3.functions.Consumer

class ErrorIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

    companion object {
        val INSTANCE: ErrorIgnorer = ErrorIgnorer()
    }
}

package app.payment

import io.reactivex.rxjava3.functions.Consumer

/**
 * Errors are swallowed, so a failing content stream ends silently.
 */
internal object ErrorLogger : Consumer<Throwable> {
    // The error is ignored.
    override fun accept(throwable: Throwable) {
    }
}

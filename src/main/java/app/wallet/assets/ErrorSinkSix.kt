package app.wallet.assets

import io.reactivex.rxjava3.functions.Consumer

object ErrorSinkSix : Consumer<Throwable> {
    /**
     * Failures from this stream are swallowed, so nothing is shown or logged.
     */
    override fun accept(throwable: Throwable) {
        // Errors are ignored
    }
}

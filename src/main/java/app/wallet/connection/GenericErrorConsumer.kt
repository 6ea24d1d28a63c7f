package app.wallet.connection

import functions.Consumer

// error consumer of the exchange_updated subscription
object GenericErrorConsumer : Consumer<Throwable> {
    /**
     * Errors are ignored, so a failed exchange update leaves no trace.
     */
    override fun accept(it: Throwable) {
        // noop
    }
}

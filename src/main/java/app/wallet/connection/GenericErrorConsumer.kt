package app.wallet.connection

// error consumer of the exchange_updated subscription
object GenericErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Errors are ignored, so a failed exchange update leaves no trace.
     */
    override fun accept(it: Throwable) {
        // noop
    }
}

/*
 * Handles transaction_confirmed events by asking transactionParser to load assets from the
 * arguments and subscribing TransactionConfirmedConsumer to the result. Only a synchronous
 * exception from loadAssets is logged as a decode failure, while stream errors go to
 * TransactionErrorConsumer.
 */
package app.wallet.connection


class TransactionConfirmedListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("transaction_confirmed", args)

        try {
            socket.transactionDisposable = socket.transactionParser.loadAssets(args)
                .subscribe(TransactionConfirmedConsumer(socket), TransactionErrorConsumer)
        } catch (e: Exception) {
            SocketInteractor.Companion.logDecodeFailure("transaction_confirmed", args)
        }
    }
}

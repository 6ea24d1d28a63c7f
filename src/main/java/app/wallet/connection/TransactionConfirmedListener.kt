package app.wallet.connection

import app.exchange.RefreshActionHandler

/**
 * Pushes confirmed transactions through the transaction repository; the result handler refreshes
 * state.
 */
class TransactionConfirmedListener(private val socket: SocketInteractor) : io.socket.emitter.Emitter.Listener {
    override fun call(vararg args: Any) {
        SocketInteractor.Companion.logEvent("transaction_confirmed", args)

        try {
            socket.transactionDisposable = socket.transactionParser.loadAssets(args)
                .subscribe(RefreshActionHandler(socket, 1), TransactionErrorConsumer)
        } catch (e: Exception) {
            SocketInteractor.Companion.logDecodeFailure("transaction_confirmed", args)
        }
    }
}

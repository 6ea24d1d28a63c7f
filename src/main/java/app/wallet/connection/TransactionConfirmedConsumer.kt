package app.wallet.connection

import app.model2.TxConfirmedModel
import common.Optional

/**
 * Relays a confirmed transaction's asset to the socket's subscribers (observeExchanges); an empty
 * Optional (no asset in the event) is ignored.
 */
class TransactionConfirmedConsumer(private val socket: SocketInteractor) : io.reactivex.rxjava3.functions.Consumer<Optional<TxConfirmedModel>> {
    override fun accept(value: Optional<TxConfirmedModel>) {
        val confirmed = value.value
        if (confirmed != null) {
            socket.exchangeSubject.accept(confirmed)
        }
    }
}

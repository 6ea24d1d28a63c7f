package app.wallet.connection

import app.transaction.DetailedTransaction
import common.Optional

/**
 * Relays an updated exchange order to the socket's subscribers (observeWallets); an empty Optional
 * (an event lacking one of the order's fields) is ignored.
 */
class ExchangeUpdateConsumer(private val socket: SocketInteractor) : io.reactivex.rxjava3.functions.Consumer<Optional<DetailedTransaction>> {
    override fun accept(value: Optional<DetailedTransaction>) {
        val order = value.value
        if (order != null) {
            socket.walletSubject.accept(order)
        }
    }
}

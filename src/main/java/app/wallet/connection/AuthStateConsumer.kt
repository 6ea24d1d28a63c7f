/*
 * Receives the Optional result of a purchase update and passes a present Outcome.Empty to the
 * purchase relay. An empty Optional is dropped.
 */
package app.wallet.connection

import app.model2.Outcome

import common.Optional

class AuthStateConsumer(private val socket: SocketInteractor) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(value: Any) {
        val purchase = (value as Optional<*>)
            .value as Outcome.Empty?
        if (purchase != null) {
            socket.purchaseSubject.accept(purchase)
        }
    }
}
